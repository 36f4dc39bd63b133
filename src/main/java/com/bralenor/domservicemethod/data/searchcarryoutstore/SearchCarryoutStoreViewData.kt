/*
 * Holds a zip code filled in for the user, or null when none was filled in.
 */
package com.bralenor.domservicemethod.data.searchcarryoutstore

data class SearchCarryoutStoreViewData(
    val autoFilledZipCode: String? = null
)
