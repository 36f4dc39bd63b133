/*
 * Immutable option record holding display text, an image string, a value, portion and part lists,
 * and a preselection; every field is required.
 */
package com.bralenor.dompiecraftdsm.components.optionsGridView

import com.bralenor.dompiecraftdsm.components.inlineEditor.PartOption
import com.bralenor.dompiecraftdsm.components.inlineEditor.PortionOption

data class ToppingOption(
    val label: String,
    val description: String,
    val image: String,
    val value: String,
    val portions: List<PortionOption>,
    val parts: List<PartOption>,
    val preSelected: ToppingOptionPreSelected,
)
