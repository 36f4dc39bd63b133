/*
 * Fills the serving-options block of the product builder, where each bind method reveals its own
 * rows and wires the tap callbacks for them. Quantity taps go from the embedded
 * ProductBuilderQuantitySelectorView to this view, which acts as its click listener and then
 * passes the new value and its direction to the OnQuantityChange listener stored by bindQuantity.
 * bindQuantity must run before any quantity tap is handled, because the listener is a lateinit
 * field.
 */
package com.bralenor.product.builder.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.vallerel.R

/**
 * Shows the selected size, crust, quantity and flavor (for Dips Combos) in the Product Builder.
 */
class ServingOptionsView(context: Context) : BaseLinearLayout(context), ProductBuilderQuantitySelectorView.OnQuantityClickListener {

    override fun onAfterViews() {
    }

    override fun getLayoutId(): Int = R.layout.serving_options_view

    /**
     * The title is always the selected-options string. A null number is passed on, and
     * SectionHeader then leaves the counter untouched.
     */
    fun bindSectionHeader(number: Int? = null) {
        findViewById<SectionHeader>(R.id.section_header).bind(number, getString(R.string.selected_options_title))
    }

    /**
     * A null callback makes size read-only: the text turns black, the arrow is swapped for its
     * disabled icon, and the container gets no click listener. The content description joins the
     * row label and the size name with a space, so a label "Size" and a size "Large" give "Size
     * Large".
     */
    fun bindSize(sizeName: String, onClickFunction: (() -> Unit)?) {
        findViewById<View>(R.id.size_section).setViewVisible()
        findViewById<View>(R.id.size_row).setViewVisible()
        findViewById<TextView>(R.id.selected_size).apply {
            text = sizeName
            contentDescription = String.format("%s %s", this@ServingOptionsView.findViewById<TextView>(R.id.size_text_view).text, text)
        }
        if (onClickFunction == null) {
            findViewById<TextView>(R.id.selected_size).setTextColor(ContextCompat.getColor(context, R.color.black))
            findViewById<View>(R.id.size_arrow_icon).setViewGone()
            findViewById<View>(R.id.size_arrow_icon_disabled)
                .setViewVisible()
        } else {
            findViewById<LinearLayout>(R.id.size_container).setOnClickListener { onClickFunction.invoke() }
        }
    }

    fun bindCrust(
        crustName: String,
        isPasta: Boolean,
        displayPanSecretMessage: Boolean,
        upcharge: String,
        onClickFunction: () -> Unit
    ) {
        findViewById<View>(R.id.crust_section).setViewVisible()
        findViewById<View>(R.id.crust_row).setViewVisible()
        // The crustText label lets the inner apply read this TextView's text. That text is set
        // first, so the description uses the sauce-style title or "crust" depending on isPasta.
        findViewById<TextView>(R.id.crust_text_view).apply crustText@{
            text = getString(if (isPasta) R.string.choose_sauce_style_title else R.string.crust)
            this@ServingOptionsView.findViewById<TextView>(R.id.selected_crust).apply {
                text = crustName
                contentDescription = String.format("%s %s", this@crustText.text, text)
            }
        }
        // Pan secret message
        if (displayPanSecretMessage) {
            findViewById<TextView>(R.id.secret_pan_message).apply {
                setViewVisible()
                setOnClickListener { onClickFunction.invoke() }
            }
        }
        // An empty upcharge leaves the upcharge view as it was instead of hiding it.
        if (upcharge.isNotEmpty()) {
            findViewById<com.bralenor.views.custom.TextView>(R.id.crust_upcharge_text).apply {
                setViewVisible()
                text = upcharge
            }
        }
        findViewById<LinearLayout>(R.id.crust_container).setOnClickListener { onClickFunction.invoke() }
    }

    fun bindQuantity(
        product: OrderProduct,
        disableQuantity: Boolean,
        quantityListener: OnQuantityChange
    ) {
        // The listener is stored before the selector is bound, so that a tap cannot reach the
        // lateinit field while it is still unset.
        listeners = quantityListener

        with(findViewById<ProductBuilderQuantitySelectorView>(R.id.quantity_selector)) {
            // The quantity is kept within the QUANTITY_MIN_1 and QUANTITY_MAX_25 bounds, and
            // disableQuantity can block changes entirely.
            bind(
                product.quantity,
                product.name,
                ProductBuilderQuantitySelectorView.QUANTITY_MIN_1,
                ProductBuilderQuantitySelectorView.QUANTITY_MAX_25,
                disableQuantity,
                this@ServingOptionsView
            )
        }
    }

    fun bindFlavorForDipsCombo(flavorName: String, onClickFunction: () -> Unit) {
        findViewById<LinearLayout>(R.id.flavor_for_dip).apply {
            setViewVisible()
            setOnClickListener { onClickFunction.invoke() }
        }
        findViewById<TextView>(R.id.selected_flavor).apply {
            text = flavorName
        }
    }

    /**
     * This is set only by bindQuantity. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listeners: OnQuantityChange

    /**
     * This passes on the new quantity given by the selector with increase set to true.
     */
    override fun increaseQuantity(quantity: Int) {
        listeners.onQuantityChange(quantity, true)
    }

    /**
     * This passes on the new quantity with increase set to false.
     */
    override fun decreaseQuantity(quantity: Int) {
        listeners.onQuantityChange(quantity, false)
    }

    interface OnQuantityChange {
        fun onQuantityChange(quantity: Int, increase: Boolean)
    }
}
