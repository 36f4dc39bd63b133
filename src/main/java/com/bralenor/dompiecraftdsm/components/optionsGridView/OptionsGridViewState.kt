/*
 * Holds two grid flags: by default, no extra options and focused.
 */
package com.bralenor.dompiecraftdsm.components.optionsGridView

data class OptionsGridViewState(
    val hasMoreOptions: Boolean = false,
    val focused: Boolean = true,
)
