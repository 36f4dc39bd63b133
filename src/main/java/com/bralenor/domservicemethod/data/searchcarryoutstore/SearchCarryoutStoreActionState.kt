/*
 * Sealed set of actions for carryout store search: an idle start value, a top-bar update, and two
 * navigation variants that carry the form data.
 */
package com.bralenor.domservicemethod.data.searchcarryoutstore

sealed class SearchCarryoutStoreActionState {
    data object Initial : SearchCarryoutStoreActionState()
    /**
     * Close defaults to shown, so callers usually set only the back flag.
     */
    data class UpdateTopBarData(
        val showBack: Boolean,
        val showClose: Boolean = true,
    ) : SearchCarryoutStoreActionState()

    data class NavigateToChooseCarryoutStore(
        val formData: SearchCarryoutStoreFormData,
    ) : SearchCarryoutStoreActionState()

    /**
     * Its payload matches the plain navigation variant, so only the type marks a typeahead-started
     * navigation.
     */
    data class NavigateToChooseCarryoutStoreByTypeahead(
        val formData: SearchCarryoutStoreFormData,
    ) : SearchCarryoutStoreActionState()
}
