/*
 * Pairs the address form callbacks with a separate click handler.
 */
package com.bralenor.domservicemethod.presentation.view.steps.method.delivery

data class UseOtherAddressActions(
    val addressFormViewActions: AddressFormViewActions,
    val onClick: () -> Unit
)
