/*
 * Groups a suggestion list, an index of the selected entry, and the current search text.
 */
package com.bralenor.dompiecraftdsm.components.matchingAddress

data class MatchingAddressData (
    val list: List<MatchingAddressItem>,
    val selectedAddressIndex : Int,
    val searchTextAddress : String
        )
