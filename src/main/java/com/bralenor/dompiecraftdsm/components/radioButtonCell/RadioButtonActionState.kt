package com.bralenor.dompiecraftdsm.components.radioButtonCell

/**
 * The callback parameter is nullable, so a handler should allow a null selection rather than
 * assuming a value.
 */
data class RadioButtonActionState(
    val onSelectedItem : (String?) -> Unit
)
