package com.bralenor.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.helper.MenuHelper
import com.bralenor.utils.FormatUtil

/**
 * The cart's footer: the priced order's totals (food and beverage, delivery fee, tax, savings, total), the salt warning
 * when a product of the cart carries it, and the checkout buttons; taps go to an [OnFooterViewsClickListener].
 * Built in code.
 */
class CartFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** Told which checkout the customer chose (this footer has no upsell bar: onUpsellBarItemClicked is never called). */
    interface OnFooterViewsClickListener {
        fun onCheckoutClick()
        fun onPayPalClick()
        fun onUpsellBarItemClicked(position: Int, products: List<Product>)
    }

    private val totals = LinearLayout(context).apply { orientation = VERTICAL; id = R.id.cartSubTotalLayout }
    private val saltWarning = TextView(context).apply {
        id = R.id.cart_footer_salt_warning
        setText(R.string.cart_salt_warning)
        visibility = View.GONE
    }
    private val checkoutSection = CheckoutButtonSectionView(context).apply { id = R.id.cartCheckoutLayout }

    init {
        orientation = VERTICAL
        addView(totals, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(saltWarning, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(checkoutSection, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setFooterViewsClickListener(listener: OnFooterViewsClickListener) {
        checkoutSection.setClickListener(object : CheckoutButtonSectionView.OnButtonClickListener {
            override fun onCheckoutClick() = listener.onCheckoutClick()
            override fun onPayPalClick() = listener.onPayPalClick()
        })
    }

    fun updateCheckoutView(enabled: Boolean) {
        checkoutSection.setButtonsEnabled(enabled)
    }

    /**
     * The order's totals as the last pricing gave them (none before it is priced). The salt warning shows when the store gives it and a product has at least
     * [sodiumWarningPizzaToppingCount] qualifying toppings (MenuHelper.isSaltWarningProduct).
     */
    fun bind(sodiumWarningPizzaToppingCount: Int, session: MobileAppSession, showPayPal: Boolean,
             tipInfoListener: SubtotalView.CarryOutTipInfoListener?) {
        totals.removeAllViews()
        session.orderData?.amountsBreakdown?.let { amounts ->
            addLine(R.string.cart_food_and_beverage, amounts.foodAndBeverage, null)
            if (session.orderData.serviceMethod == ServiceMethod.DELIVERY && amounts.deliveryFee > 0.0) {
                addLine(R.string.cart_delivery_fee, amounts.deliveryFee, null)
            }
            addLine(R.string.cart_tax, amounts.tax, null)
            if (amounts.savings > 0.0) addLine(R.string.cart_savings, amounts.savings, null)
            addLine(R.string.cart_total, amounts.total, null)
        }
        val menuHelper = MenuHelper(session)
        val showSaltWarning = session.storeProfile?.isSaltWarningEnabled == true &&
            session.orderProducts.orEmpty().any { menuHelper.isSaltWarningProduct(it, sodiumWarningPizzaToppingCount) }
        saltWarning.visibility = if (showSaltWarning) View.VISIBLE else View.GONE
        if (showPayPal) checkoutSection.showPayPalButton() else checkoutSection.hidePayPalButton()
    }

    private fun addLine(label: Int, amount: Double, tipInfoListener: SubtotalView.CarryOutTipInfoListener?) {
        totals.addView(SubtotalView(context).apply {
            bind(context.getString(label), FormatUtil.formatPrice(amount), tipInfoListener)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
