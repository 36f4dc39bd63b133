/*
 * Input data for the store-info view: a store id and an open-status flag, either of which may be
 * null.
 */
package com.bralenor.domservicemethod.data.showstoreinfo

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class ShowStoreInfoViewData(
    val storeId: String?,
    val selectedStoreOpenStatus: Boolean?,
)
