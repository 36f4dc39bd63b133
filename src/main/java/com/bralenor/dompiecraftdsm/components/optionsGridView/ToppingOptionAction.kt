package com.bralenor.dompiecraftdsm.components.optionsGridView

import kotlin.jvm.functions.p
import kotlin.jvm.functions.r

/**
 * Holds the callbacks a topping option invokes when it is selected and when its portion or part
 * changes.
 */
data class ToppingOptionAction(
    val onOptionSelected: p,
    val onPortionPartOptionChanged: r
)
