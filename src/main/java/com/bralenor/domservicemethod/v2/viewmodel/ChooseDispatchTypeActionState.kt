/*
 * Navigation outcomes of choosing a dispatch type: either the delivery form or the carryout form.
 */
package com.bralenor.domservicemethod.v2.viewmodel

sealed class ChooseDispatchTypeActionState {
  data object NavigateToDeliveryForm : ChooseDispatchTypeActionState()
  data object NavigateToCarryoutForm : ChooseDispatchTypeActionState()
}
