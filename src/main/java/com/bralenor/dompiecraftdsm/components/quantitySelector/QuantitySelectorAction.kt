/*
 * Bundles one Int callback, which by default ignores every value it is given.
 */
package com.bralenor.dompiecraftdsm.components.quantitySelector

import androidx.compose.runtime.Stable

@Stable
data class QuantitySelectorAction(
    val onValueChanged: (Int) -> Unit = {}
)
