/*
 * Shows a product quantity between minus and plus buttons and keeps each button's look and
 * clickability in step with the count. bind styles the buttons from the given bounds, then
 * attaches click handlers that share one local counter. On each click a handler updates the label,
 * announces the value for accessibility and reports it to OnQuantityClickListener. Calling bind
 * again replaces both handlers and restarts the count from the new productQuantity.
 */
package com.bralenor.product.builder.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.views.custom.TextView

class ProductBuilderQuantitySelectorView : BaseLinearLayout {

    private val quantityTextView : TextView by lazy { getViewById<TextView>(R.id.button_quantity) }
    /**
     * These flags mirror the buttons' current state, so a click handler re-enables the opposite
     * button only when it is actually disabled.
     */
    private var isReduceButtonDisabled : Boolean = false
    private var isIncreaseButtonDisabled : Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onAfterViews() {
        //NOP
    }

    override fun getLayoutId(): Int {
        return R.layout.pbv_quantity_selector
    }

    /**
     * Each helper sets the flag, icon, background and isEnabled together, so the look never drifts
     * from clickability.
     */
    private fun disableIncreaseButton() {
        isIncreaseButtonDisabled = true
        val buttonIncrease = getViewById<ImageButton>(R.id.button_increase)
        buttonIncrease.setImageResource(R.drawable.ic_plus_disabled)
        buttonIncrease.setBackgroundResource(R.drawable.disabled_button_background)
        buttonIncrease.isEnabled = false
    }

    private fun disableReduceButton() {
        isReduceButtonDisabled = true
        val buttonReduce = getViewById<ImageButton>(R.id.button_reduce)
        buttonReduce.setImageResource(R.drawable.ic_pb_reduce_disabled)
        buttonReduce.setBackgroundResource(R.drawable.circle_button_disabled_white_outline)
        buttonReduce.isEnabled = false
    }

    private fun enableIncreaseButton() {
        isIncreaseButtonDisabled = false
        val buttonIncrease = getViewById<ImageButton>(R.id.button_increase)
        buttonIncrease.setImageResource(R.drawable.ic_pb_plus_enabled)
        buttonIncrease.setBackgroundResource(R.drawable.circle_button_enabled_white_outline)
        buttonIncrease.isEnabled = true
    }

    private fun enableReduceButton() {
        isReduceButtonDisabled = false
        val buttonReduce = getViewById<ImageButton>(R.id.button_reduce)
        buttonReduce.setImageResource(R.drawable.ic_pb_reduce_enabled)
        buttonReduce.setBackgroundResource(R.drawable.circle_button_enabled)
        buttonReduce.isEnabled = true
    }

    private fun setupContextualA11yContentDesc(productName: String) {
        getViewById<ImageButton>(R.id.button_reduce).contentDescription =
                String.format("%s %s %s", this.getString(R.string.automation_qty), this.getString(R.string.decrease_product_quantity), productName)
        getViewById<ImageButton>(R.id.button_increase).contentDescription =
                String.format("%s %s %s", this.getString(R.string.increase_quantity_of), this.getString(R.string.decrease_product_quantity), productName)
    }

    fun bind(productQuantity: Int, productName: String, minQuantity: Int, maxQuantity: Int,
             disableQuantity: Boolean, clickListener: OnQuantityClickListener) {
        // This local is captured by both lambdas, so they share one running count; the view keeps
        // no quantity field.
        var quantity = productQuantity
        // Initial Styling
        if (quantity == minQuantity) {
            disableReduceButton()
        } else {
            enableReduceButton()
        }
        if (quantity == maxQuantity)
            disableIncreaseButton()
        else
            enableIncreaseButton()

        quantityTextView.text = quantity.toString()

        val buttonDecrease = getViewById<ImageButton>(R.id.button_reduce)
        buttonDecrease.setOnClickListener {
            // With bounds 1..25, starting at 2: the count drops to 1, minus is disabled, plus
            // stays enabled, and the listener receives 1.
            quantity--
            announceForAccessibility(context.getString(R.string.quantity_content_description, quantity, productName))

            if (quantity == minQuantity)
                disableReduceButton()

            if (isIncreaseButtonDisabled && quantity < maxQuantity)
                enableIncreaseButton()

            quantityTextView.text = quantity.toString()
            clickListener.decreaseQuantity(quantity)
        }

        val buttonIncrease = getViewById<ImageButton>(R.id.button_increase)
        buttonIncrease.setOnClickListener {
            // From 24 the count reaches 25 and plus is disabled; from 1 it reaches 2, and the
            // disabled minus is re-enabled because 2 exceeds the minimum.
            quantity++
            announceForAccessibility(context.getString(R.string.quantity_content_description, quantity, productName))

            if (quantity == maxQuantity)
                disableIncreaseButton()

            if (isReduceButtonDisabled && quantity > minQuantity)
                enableReduceButton()

            quantityTextView.text = quantity.toString()
            clickListener.increaseQuantity(quantity)
        }

        setupContextualA11yContentDesc(productName)

        // This runs last so it overrides the initial styling; the handlers stay attached, but
        // disabled buttons deliver no clicks.
        if (disableQuantity) {
            disableReduceButton()
            disableIncreaseButton()
        }
    }

    interface OnQuantityClickListener {
        fun increaseQuantity(quantity : Int)
        fun decreaseQuantity(quantity : Int)
    }

    companion object {
        /** The quantity bounds the builder's serving and side selectors pass to [bind]. */
        const val QUANTITY_MIN_0 = 0
        const val QUANTITY_MIN_1 = 1
        const val QUANTITY_MAX_25 = 25
    }
}
