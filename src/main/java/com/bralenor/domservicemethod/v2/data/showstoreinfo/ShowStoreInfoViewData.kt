/*
 * Holds an optional store id for the store info view, which is null by default.
 */
package com.bralenor.domservicemethod.v2.data.showstoreinfo

data class ShowStoreInfoViewData(
    val storeId: String?= null,
)
