/*
 * Contract between the carryout store search UI and its state holder: read-only flows expose
 * screen, form, notification, action and geolocation state, and events go in through dispatch.
 */
package com.bralenor.domservicemethod.data.searchcarryoutstore

import com.bralenor.domservicemethod.data.geolocation.GeolocationCTAState
import kotlinx.coroutines.flow.StateFlow

interface SearchCarryoutStoreContract {
    val state: StateFlow<SearchCarryoutStoreState>
    /**
     * Unlike the other flows, this is a var, so implementations must provide a setter that swaps
     * the flow itself.
     */
    var formData: StateFlow<SearchCarryoutStoreFormData>
    val notificationState: StateFlow<SearchCarryoutStoreNotificationState>
    val actionState: StateFlow<SearchCarryoutStoreActionState>
    val geolocationCTAState: StateFlow<GeolocationCTAState>
    fun dispatch(event: SearchCarryoutStoreEvent)
}
