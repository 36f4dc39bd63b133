/*
 * A single add-on product row (a dipping cup) with a tap-to-add label that toggles an added state
 * and, while added, shows plus and minus buttons that change the product's quantity in place. Each
 * change goes to the listener with two flags telling whether the product was removed and whether
 * its quantity went up. The lateinit views set in onAfterViews must exist before bind runs, and
 * bind resets the added state and visuals each time it is called.
 */
package com.bralenor.product.builder.view

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.views.custom.TextView

class ProductDetailsDippingCupView @JvmOverloads constructor(context: Context) : BaseLinearLayout(context) {

    private lateinit var tapToAdd: TextView
    private lateinit var quantityTv: TextView
    private lateinit var incrementQuantity: ImageButton
    private lateinit var decrementQuantity: ImageButton

    /**
     * Whether this row is in the added state; flipped only by onTapClicked and cleared by bind.
     */
    private var isAdded = false

    /**
     * Toggles the added state. Removing reports (true, false) and hides the controls; adding
     * refreshes the quantity text and buttons first, then reports (false, true).
     */
    private fun onTapClicked(orderProduct: OrderProduct, listener: OnProductDetailsProductClickListener) {
        isAdded = if (isAdded) {
            listener.updateProductQuantity(orderProduct, true, false)
            getViewById<LinearLayout>(R.id.detail_layout_product).isSelected = false
            tapToAdd.text = context.getString(R.string.tap_to_add_v2)
            tapToAdd.setBackgroundResource(0)
            getViewById<RelativeLayout>(R.id.control_layout_product).visibility = View.GONE
            false
        } else {
            tapToAdd.text = context.getString(R.string.added)
            getViewById<LinearLayout>(R.id.detail_layout_product).isSelected = true
            updateTvQuantity(orderProduct)
            listener.updateProductQuantity(orderProduct, false, true)
            tapToAdd.setBackgroundResource(R.drawable.ui_accent_background_rounded_corner)
            getViewById<RelativeLayout>(R.id.control_layout_product).visibility = View.VISIBLE
            true
        }
    }

    private fun updateTvQuantity(orderProduct: OrderProduct) {
        // Enables the buttons from the current quantity: at 25 only minus is enabled, at 1 only
        // plus is enabled, and at 5 both are enabled.
        incrementQuantity.isEnabled = orderProduct.quantity < 25
        decrementQuantity.isEnabled = orderProduct.quantity > 1
        quantityTv.text = "${orderProduct.quantity}"
    }

    fun bind(orderProduct: OrderProduct, listener: OnProductDetailsProductClickListener) {
        // A click on the whole row can only add; removing needs a tap on the tap-to-add label.
        setOnClickListener {
            if (!isAdded) {
                onTapClicked(orderProduct, listener)
            }
        }

        getViewById<TextView>(R.id.label_product).text = orderProduct.name

        // Clears any added state and accent background left over from a previous bind of this row.
        isAdded = false
        getViewById<LinearLayout>(R.id.detail_layout_product).isSelected = false
        tapToAdd.text = context.getString(R.string.tap_to_add_v2)
        tapToAdd.setBackgroundResource(0)
        getViewById<RelativeLayout>(R.id.control_layout_product).visibility = View.GONE

        tapToAdd.setOnClickListener {
            onTapClicked(orderProduct, listener)
        }

        // The handlers change the bound OrderProduct directly, so the listener sees the new
        // quantity on the same object.
        incrementQuantity.setOnClickListener {
            orderProduct.quantity++
            updateTvQuantity(orderProduct)
            listener.updateProductQuantity(orderProduct, false, true)
        }

        decrementQuantity.setOnClickListener {
            orderProduct.quantity--
            updateTvQuantity(orderProduct)
            listener.updateProductQuantity(orderProduct, false, false)
        }
    }

    /**
     * Looks up the views that bind and the click handlers use, so this must run before bind.
     */
    override fun onAfterViews() {
        tapToAdd = getViewById(R.id.product_tv_tap_to_add)
        quantityTv = getViewById(R.id.product_quantity_label)
        incrementQuantity = getViewById(R.id.product_increment_button)
        decrementQuantity = getViewById(R.id.product_decrement_button)
    }

    override fun getLayoutId() = R.layout.vm_product_details_dipping_cup_item

    interface OnProductDetailsProductClickListener {
        /**
         * removeProduct is true only when an added row is tapped again; quantityIncreased is true
         * on add and on plus, and false on minus and on removal.
         */
        fun updateProductQuantity(orderProduct: OrderProduct, removeProduct: Boolean, quantityIncreased: Boolean)
    }
}
