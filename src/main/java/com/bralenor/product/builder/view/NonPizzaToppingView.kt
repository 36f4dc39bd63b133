package com.bralenor.product.builder.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.bralenor.ecommerce.order.models.menu.Topping
import com.bralenor.ecommerce.order.models.order.ToppingOption
import com.bralenor.utils.ToppingUtil

/**
 * One topping of a product other than pizza (pasta, sandwich, salad ...): its name and the amounts the product
 * offers it in. Choosing none removes it, choosing an amount of a topping not yet on the product adds it, else the
 * amount is changed; the section's listener validates and answers with [updateToppingOption] or [resetTopping].
 */
class NonPizzaToppingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), OptionWeightView.Listener {

    private val nameText = TextView(context)
    private val optionWeightView = OptionWeightView(context)
    private lateinit var topping: Topping
    private lateinit var toppingOption: ToppingOption
    private var listener: NonPizzaToppingsSectionView.Listener? = null
    private var isAdded = false

    init {
        orientation = VERTICAL
        addView(nameText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(optionWeightView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun bind(toppingOption: ToppingOption, topping: Topping, listener: NonPizzaToppingsSectionView.Listener) {
        this.toppingOption = toppingOption
        this.topping = topping
        this.listener = listener
        isAdded = ToppingUtil.isToppingAdded(toppingOption)
        nameText.text = topping.name
        optionWeightView.bindNonPizzaTopping(toppingOption, topping, this, isAdded)
    }

    override fun onToppingSelected(optionWeight: Float) {
        val index = topping.optionWeightAvailability.indexOf(optionWeight)
        when {
            optionWeight <= 0f -> {
                isAdded = false
                listener?.onNonPizzaToppingRemoved(toppingOption)
            }
            !isAdded -> listener?.onNonPizzaToppingAdded(toppingOption, index, this)
            else -> listener?.onNonPizzaToppingWeightUpdate(toppingOption, index, this)
        }
    }

    /** The listener took the topping at its new amount. */
    fun updateToppingOption(toppingOption: ToppingOption) {
        this.toppingOption = toppingOption
        optionWeightView.currentToppingOption = toppingOption
        isAdded = ToppingUtil.isToppingAdded(toppingOption)
    }

    /** The listener refused the amount: the buttons go back to the default amount. */
    fun resetTopping() {
        optionWeightView.resetView()
    }
}
