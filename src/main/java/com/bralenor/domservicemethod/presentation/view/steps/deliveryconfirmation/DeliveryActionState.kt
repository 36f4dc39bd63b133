package com.bralenor.domservicemethod.presentation.view.steps.deliveryconfirmation

/**
 * Holds the actions triggered from the delivery view
 *
 */
public data class DeliveryActionState(val onStoreInfoClicked: () -> Unit)
