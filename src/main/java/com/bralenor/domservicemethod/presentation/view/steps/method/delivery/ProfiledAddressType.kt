/*
 * A closed set of two cases: a saved address or the address form.
 */
package com.bralenor.domservicemethod.presentation.view.steps.method.delivery

sealed class ProfiledAddressType {
    object SavedAddress: ProfiledAddressType()
    object AddressForm: ProfiledAddressType()
}
