/*
 * Bundles the callbacks for navigating with the search form data and for updating the top bar
 * text.
 */
package com.bralenor.domservicemethod.v2.data.searchcarryoutstore

data class SearchCarryoutStoreAction(
    val navigateToChooseCarryoutStore: (SearchCarryoutStoreFormData) -> Unit,
    val updateTopBarData: (String) -> Unit
)
