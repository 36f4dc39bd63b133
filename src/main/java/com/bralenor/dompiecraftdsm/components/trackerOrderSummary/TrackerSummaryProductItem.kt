/*
 * One product row in the tracker order summary, which decides whether its additions need an
 * ingredients label.
 */
package com.bralenor.dompiecraftdsm.components.trackerOrderSummary

import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.orZero

data class TrackerSummaryProductItem(
    val quantity: Int,
    val name: String? = null,
    val variantName: String? = null,
    val specialDescription: String? = null,
    val additions: List<Pair<String, String>>? = null,
    val price: String? = null,
    val id: String = "",
    val image: String? = null
) {

    /**
     * `all` gives false as soon as one addition's second value isn't "Whole" (case ignored), such
     * as ("Ham", "Left"); an empty list gives true.
     */
    private fun hasLeftOrRightIngredients(): Boolean =
        additions?.all { it.second.equals("Whole", ignoreCase = true) }.isFalse()


    private fun ingredientListIsBiggerThanOne(): Boolean = additions?.size.orZero() > 1

    /**
     * The label shows if any placement is partial or there are two or more additions, even two
     * "Whole" ones.
     */
    fun shouldShowIngredientsLabel(): Boolean =
        hasLeftOrRightIngredients() || ingredientListIsBiggerThanOne()

}
