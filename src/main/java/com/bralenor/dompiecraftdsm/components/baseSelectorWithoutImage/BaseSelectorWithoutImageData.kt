/*
 * Describes one selectable option by code and title, with defaults for the optional fields.
 */
package com.bralenor.dompiecraftdsm.components.baseSelectorWithoutImage

/**
 * Only enabled and disabledReason are var, so they can change after construction.
 */
data class BaseSelectorWithoutImageData(
    val code: String,
    val title: String,
    val description: String = "",
    var enabled: Boolean,
    var disabledReason: String = "",
    val isRadioButtonEnabled: Boolean = false,
    val tagIdentifier: String = "baseSelectorWithoutImageSelectorTag",
    val cals: String? = null,
)
