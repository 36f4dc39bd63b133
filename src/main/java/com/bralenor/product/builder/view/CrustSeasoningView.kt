/*
 * Builds a numbered crust-seasoning section. bind adds one SeasoningView per map entry to
 * seasoningsContainer, with dividers between them, and then calls update. update reads the order
 * product's PARM and GOB toppings, picks one of three localized labels, and marks the child whose
 * name equals that label as selected. update can be called again whenever the order product
 * changes, but only after bind has filled the container.
 */
package com.bralenor.product.builder.view

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.models.order.ToppingOption
import com.bralenor.ecommerce.order.models.order.ToppingSide
import com.bralenor.utils.ToppingUtil
import com.bralenor.views.DividerView
import com.vallerel.R
import com.vallerel.databinding.CrustSeasoningBinding

class CrustSeasoningView(context: Context) : ConstraintLayout(context) {

    private val binding = CrustSeasoningBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Children are only appended here, never cleared. onClick is passed unchanged to each
     * SeasoningView, and update(orderProduct) runs last so the first selection matches the current
     * order.
     */
    fun bind(number: Int, toppings: Map<String, List<ToppingOption>>, orderProduct: OrderProduct, onClick: (List<ToppingOption>) -> Unit) {
        with(binding){
            sectionHeader.bind(number, context.getString(R.string.crust_seasoning))
            for ((index, entry) in toppings.entries.withIndex()) {
                seasoningsContainer.addView(SeasoningView(context).apply {
                    bind(entry.key, entry.value, false, onClick)
                })
                // Dividers go only between entries: with three entries, one follows index 0 and
                // one follows index 1, and none follows index 2.
                if (index < toppings.size - 1) {
                    seasoningsContainer.addView(DividerView(context))
                }
            }
        }
        update(orderProduct)
    }

    // Selects the seasoning that matches the current PARM/GOB toppings and deselects the others
    fun update(orderProduct: OrderProduct) {
        val toppingOptions = orderProduct.toppingOptionList
        val parmOption = toppingOptions.find {
            it.code == "PARM"
        }
        val garlicOption = toppingOptions.find {
            it.code == "GOB"
        }
        // Both toppings give shake_both and GOB alone gives shake_garlic. Any other combination,
        // PARM alone included, falls to no_shake.
        val updateText = if (isToppingAdded(garlicOption) && isToppingAdded((parmOption))) {
            context.getString(R.string.shake_both)
        } else if (isToppingAdded(garlicOption) && !isToppingAdded((parmOption))) {
            context.getString(R.string.shake_garlic)
        } else {
            context.getString(R.string.no_shake)
        }

        // If no child's name equals updateText, nothing is selected, and the loop below deselects
        // every SeasoningView.
        var seasoningView = binding.seasoningsContainer.children.firstOrNull() { it is SeasoningView && it.name == updateText } as SeasoningView?
        seasoningView?.updateStatus(true)
        with(binding.seasoningsContainer) {
            for (view in children){
                if (view is SeasoningView && view.name != updateText){
                    view.updateStatus(false)
                }
            }
        }
    }

    /**
     * A missing option counts as not added, as does one whose whole-side quantity is anything
     * other than exactly 1.0f.
     */
    private fun isToppingAdded(toppingOption: ToppingOption?): Boolean {
        return toppingOption != null && ToppingUtil.getQuantityForPart(toppingOption, ToppingSide.WHOLE) == 1.0f
    }
}
