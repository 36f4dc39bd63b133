/*
 * Holds the delivery form state: the chosen address type, the field values and the input fields
 * for each address type, kept in insertion order.
 */
package com.bralenor.domservicemethod.presentation.view.steps.method.delivery

import androidx.compose.runtime.MutableState

import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domcommons.domain.models.InputField

import java.util.LinkedHashMap

/**
 * Compose recomposes when a new map is assigned to currentForm, not when the current map is
 * changed in place.
 */
data class FormData(
    val currentAddressTypeSelected: AddressType,
    val currentForm: MutableState<HashMap<AddressFormFields, String>>,
    val addressForms: LinkedHashMap<AddressType, List<InputField>>
)
