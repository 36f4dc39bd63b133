/*
 * Two predicates report whether the receiver's value is ProfiledAddressType.AddressForm or
 * ProfiledAddressType.SavedAddress.
 */
package com.bralenor.domservicemethod.presentation.view.steps.method.extensions

import androidx.compose.runtime.e1

import com.bralenor.domservicemethod.presentation.view.steps.method.delivery.ProfiledAddressType

internal fun e1<ProfiledAddressType>.isOtherAddress() = value == ProfiledAddressType.AddressForm

internal fun e1<ProfiledAddressType>.isSavedAddress() = value == ProfiledAddressType.SavedAddress
