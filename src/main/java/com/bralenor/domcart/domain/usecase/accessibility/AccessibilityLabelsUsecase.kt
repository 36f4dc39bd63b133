/*
 * Declares TalkBack text builders as Context-receiver lambdas: two map a quantity to a minus/plus
 * pair, and one builds a single item description.
 */
package com.bralenor.domcart.domain.usecase.accessibility

import android.content.Context
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellData

interface AccessibilityLabelsUsecase {
    fun customMinusPlusLabels(name: String): Context.(Int) -> Pair<String, String>
    fun customMinusPlusStateDescriptions(name: String): Context.(Int) -> Pair<String, String>
    fun customInnerDescriptions(data: ProductCellData): Context.() -> String
}
