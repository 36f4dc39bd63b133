/*
 * Shows a counter row for one dipping cup product. bind picks an image by variant code, sets the
 * title and starts the count at zero. The plus and minus buttons change the product's quantity in
 * place and report each step to the listener. setProductCountUI keeps the count between zero and
 * MAX_ALLOWED_QUANTITY by disabling and dimming the buttons at each end.
 */
package com.bralenor.views

import android.content.Context
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.order.OrderProduct

class DippingCupUpsellView(context: Context) : BaseLinearLayout(context) {

    private lateinit var increaseCount: ImageButton
    private lateinit var decreaseCount: ImageButton
    private lateinit var countTv: TextView

    interface OnDippingCupUpsellQuantityUpdate {
        /*
         * quantity increased denotes if its increased or decreased
         */
        fun onDippingCupQuantityChanged(orderProduct: OrderProduct, quantityIncreased: Boolean)
    }

    override fun onAfterViews() {
        increaseCount = getViewById(R.id.view_dipping_cup_ib_increase)
        decreaseCount = getViewById(R.id.view_dipping_cup_ib_reduce)
        countTv = getViewById(R.id.view_dipping_cup_tv_count)
    }

    fun bind(orderProduct: OrderProduct, listener: OnDippingCupUpsellQuantityUpdate) {
        // Any variant code other than these three leaves the image as the layout provides it.
        when (orderProduct.variantCode) {
            GARLIC_DIPPING_CUP_VARIANT_KEY_NAME -> getViewById<ImageView>(R.id.view_dipping_cup_image).setImageResource(
                    R.drawable.ic_dippingcups_garlic)
            MARINARA_DIPPING_CUP_VARIANT_KEY_NAME -> getViewById<ImageView>(R.id.view_dipping_cup_image).setImageResource(
                    R.drawable.ic_dippingcup_marinara)
            RANCH_DIPPING_CUP_VARIANT_KEY_NAME -> getViewById<ImageView>(R.id.view_dipping_cup_image).setImageResource(
                    R.drawable.ic_dippingcup_ranch)
        }
        // bind overwrites the passed product's quantity with 0. Whatever count the caller held is
        // lost, and later reports to the listener count up from zero.
        orderProduct.quantity = 0
        setProductCountUI(orderProduct.quantity)
        getViewById<com.bralenor.views.custom.TextView>(R.id.view_dipping_cup_title).text = orderProduct.name

        increaseCount.setOnClickListener {
            // The listener receives the same mutated OrderProduct, so its quantity already holds
            // the new count. For example, a press at 2 reports quantity 3 with true.
            orderProduct.quantity = orderProduct.quantity + 1
            setProductCountUI(orderProduct.quantity)
            listener.onDippingCupQuantityChanged(orderProduct, true)
        }
        decreaseCount.setOnClickListener {
            orderProduct.quantity = orderProduct.quantity - 1
            setProductCountUI(orderProduct.quantity)
            listener.onDippingCupQuantityChanged(orderProduct, false)
        }
    }

    private fun setProductCountUI(quantity: Int) {
        // Disabling at the limit is what stops the count from passing 25. A press at 24 gives 25,
        // which disables the plus button and sets its alpha to 0.5.
        increaseCount.isEnabled = quantity < MAX_ALLOWED_QUANTITY
        increaseCount.alpha = when {
            quantity >= MAX_ALLOWED_QUANTITY -> 0.5f
            else -> 1f
        }
        // The minus button is disabled at 0, so these buttons cannot push the count below zero.
        decreaseCount.isEnabled = quantity > 0
        decreaseCount.alpha = when {
            quantity > 0 -> 1f
            else -> 0.5f
        }
        decreaseCount.isEnabled = quantity > 0
        countTv.text = quantity.toString()
    }

    override fun getLayoutId(): Int {
        return R.layout.view_dipping_cup_upsell
    }

    companion object {
        private const val GARLIC_DIPPING_CUP_VARIANT_KEY_NAME = "GARBUTTER"
        private const val MARINARA_DIPPING_CUP_VARIANT_KEY_NAME = "MARINARA"
        private const val RANCH_DIPPING_CUP_VARIANT_KEY_NAME = "RANCH"
        private const val MAX_ALLOWED_QUANTITY = 25
    }

}
