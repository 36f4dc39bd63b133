/*
 * Bundles two callbacks: one takes a ToppingOptionData and a string, the other takes four strings.
 */
package com.bralenor.dompiecraftdsm.components.optionsGridView


data class ToppingOptionAction(
    val onOptionSelected: (ToppingOptionData, String) -> Unit,
    val onPortionPartOptionChanged: (String, String, String, String) -> Unit
)
