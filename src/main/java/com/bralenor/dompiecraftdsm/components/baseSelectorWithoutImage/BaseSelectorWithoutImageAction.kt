/*
 * Carries one no-argument callback, so no selected value is passed back.
 */
package com.bralenor.dompiecraftdsm.components.baseSelectorWithoutImage

data class BaseSelectorWithoutImageAction(
    val onSelectedBaseChange: () -> Unit,
)
