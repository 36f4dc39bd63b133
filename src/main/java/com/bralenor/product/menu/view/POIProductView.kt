/*
 * Renders one previously ordered product as a row with image, name, description and a quantity
 * stepper. onAfterViews looks up the child views and wires the increase, decrease and row taps.
 * bindData must run before any tap, since the handlers read the lateinit orderProduct. Every tap
 * changes quantity directly on the bound OrderProduct, refreshes the stepper through
 * setProductCountUI, announces the change for accessibility and reports the product through
 * POIListener.
 */
package com.bralenor.product.menu.view

import com.bralenor.analytics.Analytics
import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bralenor.R
import com.bralenor.common.BaseRelativeLayout
import com.bralenor.dsl.extension.vibratePhone
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.helper.MenuHelper
import com.bralenor.product.menu.util.setDescriptionPOI
import com.bralenor.utils.ImageManagerCDN
import com.bralenor.utils.setFocusForAccessibility

class POIProductView(val mContext: Context, private val poiListener: POIListener) :
    BaseRelativeLayout(mContext) {

    private lateinit var dividerView: View
    private lateinit var imageView: ImageView
    private lateinit var productNameTv: TextView
    private lateinit var productDescTV: TextView
    private lateinit var countTv: TextView
    private lateinit var increaseCount: ImageButton
    private lateinit var decreaseCount: ImageButton
    /**
     * Set by bindData and mutated in place by the click handlers; the listener receives this same
     * object.
     */
    private lateinit var orderProduct: OrderProduct

    /**
     * Announces the current quantity and product name after each change. At zero the decrease
     * button and count become invisible, so focus moves to the increase button.
     */
    private fun handleAccessibilityInteractions() {
        announceForAccessibility(
            getContext().getString(
                R.string.action_item_added_announcement,
                orderProduct.quantity, productNameTv.text,
            ),
        )
        if (orderProduct.quantity <= 0) {
            increaseCount.setFocusForAccessibility()
        }
    }

    private fun handleAnalytics(eventName: String) {
        Analytics.trackEvent(Analytics.Builder("Menu", eventName, "Tap").build())
    }

    private fun setProductCountUI() {
        val quantity: Int = orderProduct.quantity
        // At quantity 25 the increase button is disabled, so taps stop there.
        increaseCount.setEnabled(quantity < 25)
        // Above zero the row takes the cart background and shows the decrease button and count. At
        // zero it turns white and hides them with INVISIBLE, which keeps their layout space.
        if (quantity > 0) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.cart_background))
            decreaseCount.setVisibility(VISIBLE)
            countTv.setVisibility(VISIBLE)
            countTv.setText(quantity.toString())
        } else {
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            decreaseCount.setVisibility(INVISIBLE)
            countTv.setVisibility(INVISIBLE)
            countTv.setText(quantity.toString())
        }
    }

    /**
     * shouldShowDivider toggles the divider between rows. The description is built by
     * setDescriptionPOI only when the product has description entries. The image is loaded using
     * the product code found from the variant code, which may be null.
     */
    fun bindData(orderProduct: OrderProduct, menuHelper: MenuHelper, shouldShowDivider: Boolean) {
        this.orderProduct = orderProduct
        if (shouldShowDivider) {
            dividerView.setVisibility(VISIBLE)
        } else {
            dividerView.setVisibility(GONE)
        }
        setProductCountUI()
        productNameTv.setText(orderProduct.getName())
        // The content descriptions embed the product name, so they are set after the name text.
        decreaseCount.setContentDescription(
            String.format(
                getString(R.string.decrement_cart_order_product_content_description),
                productNameTv.getText(),
            ),
        )
        increaseCount.setContentDescription(
            String.format(
                getString(R.string.increase_cart_order_product_content_description),
                productNameTv.getText(),
            ),
        )
        val descList = orderProduct.orderProductDescriptionList
        if (!descList.isNullOrEmpty()) {
            productDescTV.setVisibility(VISIBLE)
            productDescTV.setText(setDescriptionPOI(descList, orderProduct, session, context))
        } else {
            productDescTV.setVisibility(GONE)
        }
        // image urls
        val product = menuHelper.getProductFromVariantCode(orderProduct.getVariantCode())
        ImageManagerCDN.addMenuImage(imageView, product?.code)
    }

    override fun getLayoutId(): Int {
        return R.layout.view_poi_product
    }

    override fun onAfterViews() {
        dividerView = findViewById(R.id.itemDivider)
        imageView = findViewById(R.id.viewPOIProduct_ivImage)
        productNameTv = findViewById(R.id.viewPOIProduct_tvProductName)
        productDescTV = findViewById(R.id.viewPOIProduct_tvDescription)
        decreaseCount = findViewById(R.id.viewPOIProduct_btnDecreaseCount)
        increaseCount = findViewById(R.id.viewPOIProduct_btnIncreaseCount)
        countTv = findViewById(R.id.viewPOIProduct_tvCount)
        // Increment, refresh, announce, vibrate, then notify the listener, so the listener sees
        // the new quantity.
        increaseCount.setOnClickListener {
            handleAnalytics("Add Previously Ordered Item")
            orderProduct.quantity++
            setProductCountUI()
            handleAccessibilityInteractions()
            mContext.vibratePhone(session)
            poiListener.onProductQuantityUpdated(orderProduct)
        }
        // Same steps as the increase handler, without vibration; at zero the decrease button is
        // already invisible.
        decreaseCount.setOnClickListener {
            handleAnalytics("Remove Previously Ordered Item")
            orderProduct.quantity--
            setProductCountUI()
            handleAccessibilityInteractions()
            poiListener.onProductQuantityUpdated(orderProduct)
        }
        val cl: LinearLayout = findViewById(R.id.viewPOIProduct_clVariant)
        cl.setOnClickListener {
            handleAnalytics("Previously Ordered Item View")
            // A row tap only adds the first item. Once quantity is above zero the tap is tracked
            // and then ignored, so a row tap moves 0 to 1.
            if (orderProduct.quantity > 0) return@setOnClickListener
            mContext.vibratePhone(session)
            orderProduct.quantity++
            setProductCountUI()
            handleAccessibilityInteractions()
            poiListener.onProductQuantityUpdated(orderProduct)
        }
    }
}
