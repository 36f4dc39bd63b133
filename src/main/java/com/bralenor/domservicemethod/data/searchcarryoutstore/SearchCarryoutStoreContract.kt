package com.bralenor.domservicemethod.data.searchcarryoutstore

import kotlinx.coroutines.flow.StateFlow

/**
 * Screen state is split into separate StateFlows read independently, and every input enters
 * through dispatch.
 */
interface SearchCarryoutStoreContract {
    val state: StateFlow<SearchCarryoutStoreState>
    val formData: StateFlow<SearchCarryoutStoreFormData>
    val notificationState: StateFlow<SearchCarryoutStoreNotificationState>
    val actionState: StateFlow<SearchCarryoutStoreActionState>
    val geolocationCTAState: StateFlow<SearchCarryoutStoreGeolocationCTAState>
    fun dispatch(event: SearchCarryoutStoreEvent)
}
