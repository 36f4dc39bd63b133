/*
 * Events that drive dispatch type selection, from setup through to the user's choice.
 */
package com.bralenor.domservicemethod.data.choosedispatchtype

import com.bralenor.domcommons.domain.models.DispatchType

sealed class DispatchTypeEvent {
    /**
     * The deeplink type is optional, and null means none was passed in.
     */
    data class Initialize(val deeplinkDispatchType: DispatchType? = null) : DispatchTypeEvent()
    data object ClearActionState : DispatchTypeEvent()
    data class OnDispatchTypeSelected(val dispatchType: DispatchType) : DispatchTypeEvent()
}
