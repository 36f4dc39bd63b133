/*
 * Shows one row for a side with an image, a name and a quantity selector that can reach zero. A
 * row is bound either from a ToppingOption or from an OrderProduct. The quantity callbacks check
 * orderProduct first: if it is set, they write the quantity into the product and report a
 * dipping-cup change, and otherwise they report a side change for sideOption. Every bind sets the
 * listener, so a bind must come before any tap.
 */
package com.bralenor.product.builder.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.models.order.ToppingOption
import com.bralenor.ecommerce.order.models.order.ToppingSide
import com.bralenor.helper.MenuHelper
import com.bralenor.utils.ImageManagerCDN
import com.bralenor.utils.ToppingUtil
import com.bralenor.utils.setSugarWarning
import com.bralenor.views.custom.TextView
import com.vallerel.R

class SideView : BaseLinearLayout, ProductBuilderQuantitySelectorView.OnQuantityClickListener {

    override fun getLayoutId(): Int = R.layout.side_view

    override fun onAfterViews() {}

    private lateinit var listener: SidesView.Listener
    /**
     * sideOption and sideName are used only in ToppingOption mode, while orderProduct is used only
     * in OrderProduct mode.
     */
    private var sideOption: ToppingOption? = null
    private lateinit var sideName: String
    private var orderProduct: OrderProduct? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * The quantity is the WHOLE-side amount truncated by toInt, and the image code is "F_"
     * followed by the option code. A positive quantity is reported at once as an increase, so a
     * side that is already selected is counted without a tap, while a zero quantity sends nothing.
     */
    fun bind(productName: String, sideOption: ToppingOption, showSugarWarning: Boolean, listener: SidesView.Listener) {
        this.listener = listener
        this.sideOption = sideOption
        sideName = productName

        val quantity = ToppingUtil.getQuantityForPart(sideOption, ToppingSide.WHOLE).toInt()
        updateUI(productName, "F_" + sideOption.code, quantity, showSugarWarning)
        if (quantity > 0) listener.updateSideQuantity(sideOption, quantity, true, sideName)
    }

    /**
     * The image comes from the menu product found by variant code, but the label uses the
     * productName passed in. No sugar warning is shown.
     */
    fun bind(productName: String, menuHelper: MenuHelper, orderProduct: OrderProduct, listener: SidesView.Listener) {
        this.listener = listener
        this.orderProduct = orderProduct
        val imageCode = menuHelper.getProductFromVariantCode(orderProduct.variantCode).imageCode
        updateUI(productName, imageCode, orderProduct.quantity)
    }

    /**
     * This is the same as the other OrderProduct bind, except that the label is the product's own
     * name.
     */
    fun bind(menuHelper: MenuHelper, orderProduct: OrderProduct, listener: SidesView.Listener) {
        this.listener = listener
        this.orderProduct = orderProduct
        updateUI(orderProduct.name, menuHelper.getProductFromVariantCode(orderProduct.variantCode).imageCode, orderProduct.quantity)
    }

    private fun updateUI(name: String, imageCode: String, quantity: Int, showSugarWarning: Boolean = false) {
        val sideImageView = findViewById<ImageView>(R.id.side_image)
        ImageManagerCDN.addMenuImage(sideImageView, imageCode)
        sideImageView.run { contentDescription = name }
        val sideNameTextView = findViewById<TextView>(R.id.side_name)
        // The row shows either the sugar-warning form of the name or the plain name.
        if (showSugarWarning) sideNameTextView.setSugarWarning(name) else sideNameTextView.text = name
        findViewById<ProductBuilderQuantitySelectorView>(R.id.quantity_slider)
            .bind(
            quantity, name,
            ProductBuilderQuantitySelectorView.QUANTITY_MIN_0,
            ProductBuilderQuantitySelectorView.QUANTITY_MAX_25,
            false, this
        )
    }

    override fun decreaseQuantity(quantity: Int) {
        // Inside run, this.quantity is the product's quantity, which is changed in place before
        // the listener is told. If orderProduct is null, sideOption!! throws when no ToppingOption
        // bind has happened.
        orderProduct?.run {
            this.quantity = quantity
            with(listener) { updateDippingCupQuantity(orderProduct!!, false) }
        } ?: run { listener.updateSideQuantity(sideOption!!, quantity, false, sideName) }
    }

    override fun increaseQuantity(quantity: Int) {
        // This mirrors decreaseQuantity with the increase flag set to true.
        orderProduct?.run {
            this.quantity = quantity
            with(listener) { updateDippingCupQuantity(orderProduct!!, true) }
        } ?: run { listener.updateSideQuantity(sideOption!!, quantity, true, sideName) }
    }
}
