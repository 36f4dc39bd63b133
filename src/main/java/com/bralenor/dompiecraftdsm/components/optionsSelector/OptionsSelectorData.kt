/*
 * Carries what one option row shows: its size, optional text, an image path with optional extra
 * image parameters, a value, and inline-editor parts and portions.
 */
package com.bralenor.dompiecraftdsm.components.optionsSelector

import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.inlineEditor.PartOption
import com.bralenor.dompiecraftdsm.components.inlineEditor.PortionOption

/**
 * The radio button, check box and edit switches default to off, and parts and portions may be
 * null.
 */
data class OptionsSelectorData(
    val size: OptionsSelectorSize,
    val title: String?,
    val description: String? = null,
    val path: String?,
    val imageExtraParam: DOMAsyncImageParams? = null,
    val value: String?,
    val parts: List<PartOption>?,
    val portions: List<PortionOption>?,
    val isRadioButtonEnabled: Boolean = false,
    val isCheckBoxEnabled: Boolean = false,
    val shouldAllowEdit: Boolean = false,
    val tagIdentifier: String = "optionSelectorTag",
)
