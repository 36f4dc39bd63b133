package com.bralenor.domservicemethod.presentation.view.steps.method.extensions

import com.bralenor.dompiecraftdsm.components.savedAddresses.SavedAddressData
import com.bralenor.domservicemethod.presentation.view.viewmodel.SavedAddressUiModel

/**
 * Uses the nickname when it is not blank, and falls back to the street address otherwise,
 * matching the description, which treats a blank nickname as absent.
 */
internal fun SavedAddressUiModel.savedAddressTitle(): String =
    nickname?.takeIf { it.isNotBlank() } ?: streetAddress

internal fun SavedAddressUiModel.savedAddressDescription(): String {
    // The description shown under the nickname when one exists, or under the street
    // address when no nickname was provided.
    return if (!nickname.isNullOrBlank()) streetAddress
    else "$city, $state $zipCode"
}

/**
 * isSelected is passed straight through; only the title and description are derived from the
 * model.
 */
internal fun SavedAddressUiModel.toSavedAddressData(isSelected: Boolean) =
    SavedAddressData(
        title = savedAddressTitle().orEmpty(),
        description = savedAddressDescription().orEmpty(),
        isSelected = isSelected,
    )
