/*
 * Shows one side or dipping-cup row with an image, a name and a quantity selector, and forwards
 * quantity changes to a SidesExpBView.Listener. One bind overload stores a ToppingOption and reads
 * its whole-portion quantity; the other stores an OrderProduct and its quantity. The selector
 * calls back into increaseQuantity and decreaseQuantity, which pick the listener method by whether
 * an OrderProduct was bound.
 */
package com.bralenor.product.builder.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.models.order.ToppingOption
import com.bralenor.ecommerce.order.models.order.ToppingSide
import com.bralenor.helper.MenuHelper
import com.bralenor.utils.ImageManagerCDN
import com.bralenor.utils.ToppingUtil

class SideExpBView : BaseLinearLayout, ProductBuilderQuantitySelectorView.OnQuantityClickListener {

    /**
     * Set by both bind overloads, so a quantity callback that fires before any bind throws.
     */
    private lateinit var listener: SidesExpBView.Listener
    /**
     * Non-null only after the OrderProduct bind, and then it routes both quantity callbacks to
     * updateDippingCupQuantity.
     */
    private var orderProduct: OrderProduct? = null
    private var sideOption: ToppingOption? = null
    private lateinit var sideName: String

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int {
        return R.layout.product_builder_side
    }

    override fun onAfterViews() {

    }

    /**
     * Looks up the child views on every call and registers this view as the selector's click
     * listener, passing 0 and 25 along with the quantity.
     */
    private fun updateUI(sideName: String, code: String, quantity: Int) {
        val sideImage = findViewById<ImageView>(R.id.side_image)
        ImageManagerCDN.addMenuImage(sideImage, code)
        sideImage.contentDescription = sideName
        val productName = findViewById<TextView>(R.id.side_exp_b_tv_product_name)
        productName.text = sideName
        val quantitySelectorView = findViewById<ProductBuilderQuantitySelectorView>(R.id.side_selector)
        quantitySelectorView.bind(quantity, 0, 25, this)
    }

    fun bind(productName: String, sideOption: ToppingOption, listener: SidesExpBView.Listener) {
        this.listener = listener
        this.sideOption = sideOption
        this.sideName = productName
        // Only the WHOLE part is read, and it is truncated to Int before it reaches the selector.
        val quantity = ToppingUtil.getQuantityForPart(sideOption, ToppingSide.WHOLE).toInt()
        updateUI(productName, "F_" + sideOption.code, quantity)
        // A preset quantity, such as a variant default of 1, is reported once as an increase so
        // the listener counts it without a click; zero is not reported.
        if (quantity > 0) {
            listener.updateSideQuantity(sideOption, quantity, true, this.sideName)
        }
    }

    fun bind(menuHelper: MenuHelper, orderProduct: OrderProduct, listener: SidesExpBView.Listener) {
        this.listener = listener
        // sideName stays unset here, and only the ToppingOption branch of the callbacks reads it.
        this.orderProduct = orderProduct
        val sideName = orderProduct.name
        val product = menuHelper.getProductFromVariantCode(orderProduct.variantCode)
        val sideCode = product.imageCode
        val quantity = orderProduct.quantity
        updateUI(sideName, sideCode, quantity)
    }

    override fun increaseQuantity(quantity: Int) {
        if (orderProduct != null) {
            // Changes the bound OrderProduct in place before notifying, so the listener receives
            // the updated object.
            orderProduct!!.quantity = quantity
            listener.updateDippingCupQuantity(orderProduct!!, true)
        } else {
            listener.updateSideQuantity(sideOption!!, quantity, true, sideName)
        }
    }

    override fun decreaseQuantity(quantity: Int) {
        if (orderProduct != null) {
            orderProduct!!.quantity = quantity
            listener.updateDippingCupQuantity(orderProduct!!, false)
        } else {
            listener.updateSideQuantity(sideOption!!, quantity, false, this.sideName)
        }
    }
}
