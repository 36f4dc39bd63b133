/*
 * Records a topping value together with a portion and a part, all as strings.
 */
package com.bralenor.dompiecraftdsm.components.optionsGridView

data class ToppingOptionPreSelected(
    val value: String,
    val portion: String,
    val part: String
)
