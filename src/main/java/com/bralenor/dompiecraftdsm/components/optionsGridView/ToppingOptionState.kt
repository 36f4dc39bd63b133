/*
 * Wraps a single flag telling whether a topping option is selected.
 */
package com.bralenor.dompiecraftdsm.components.optionsGridView

data class ToppingOptionState(val selected: Boolean)
