/*
 * Lists the confirm button's states as a closed sealed set, so a when expression over them can be
 * exhaustive without an else branch.
 */
package com.bralenor.domservicemethod.data.confirmdeliveryaddress

sealed class ConfirmServiceMethodButtonState {
    data object Initial : ConfirmServiceMethodButtonState()
    data object ScheduleServiceMethod : ConfirmServiceMethodButtonState()
    data object SchedulingServiceMethod : ConfirmServiceMethodButtonState()
    data object ConfirmServiceMethod : ConfirmServiceMethodButtonState()
    data object ConfirmingServiceMethod : ConfirmServiceMethodButtonState()
}
