/*
 * Groups a message with primary and secondary strings; DeliveryStates holds it nullable.
 */
package com.bralenor.domservicemethod.presentation.view.steps.deliveryconfirmation

public data class DeliveryDealInvalidServiceMethod(
    val message: String,
    val primary: String,
    val secondary: String,
)
