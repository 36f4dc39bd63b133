/*
 * Exposes screen state, pending action and form data as read-only StateFlows, with dispatch as the
 * interface's only input.
 */
package com.bralenor.domservicemethod.v2.data.searchcarryoutstore

import kotlinx.coroutines.flow.StateFlow

interface SearchCarryoutStoreContract {
    val state: StateFlow<SearchCarryoutStoreState>
    val actionState: StateFlow<SearchCarryoutStoreActionState>
    val formData: StateFlow<SearchCarryoutStoreFormData>
    fun dispatch(event: SearchCarryoutStoreEvent)
}
