/*
 * Fills the checkout summary: the address or store subheader, the order total with its
 * service-method label, an optional upsell line, a gift-card tip line and a balance-due line.
 * bindOrderInfo stores the upsell product name and sets the subheader and total.
 * bindOrderTotalWithTips later redraws the total with the tip added and reuses that stored name,
 * so if it runs first the total uses the non-upsell format. Views are looked up by id on each
 * call, and the only state kept between calls is the upsell name.
 */
package com.bralenor.views.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.android.sdk.common.OrderUtil
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.utils.FormatUtil
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible

/**
 * This is a view that show the order information on the Checkout Screen.
 */
class CheckoutOrderInfoView : BaseLinearLayout {

    /**
     * Set by bindOrderInfo; when it is non-null, the total switches to the upsell format and the
     * upsell line is shown.
     */
    private var productName: String? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun getLayoutId(): Int = R.layout.checkout_order_info_layout

    override fun onAfterViews() {}

    private fun getAddressLabel(session: MobileAppSession): String {
        val serviceMethod = session.orderData.serviceMethod
        // Delivery orders get the plain address label, and every other service method gets the
        // store address label.
        return getString(if (serviceMethod == ServiceMethod.DELIVERY) R.string.address else R.string.store_address_label)
    }

    private fun getServiceMethodLabel(session: MobileAppSession): String {
        return getString(OrderUtil.getServiceMethodLabelId(session))
    }

    private fun setSubHeaderValue(session: MobileAppSession) {
        // Hotspot orders replace the address subheader with the DTM code line. Its label is only
        // set when the hotspot is a DTM one, and the early return skips the address and wait text.
        if (com.bralenor.ecommerce.order.util.OrderUtil.isDeliveryHotspotOrder(session)) {
            findViewById<View>(R.id.checkout_address_subheader).setViewGone()
            val dtmCodeView = findViewById<View>(R.id.checkout_dtm_code) as TextView
            dtmCodeView.setViewVisible()
            if (OrderUtil.isDtmOrder(session.orderData.getDeliveryHotspot())) {
                dtmCodeView.text = getString(R.string.dtm_code_label)
            }
            return
        }
        val subHeaderView = findViewById<View>(R.id.checkout_address_subheader) as TextView
        val builder = StringBuilder()
        builder.append(getAddressLabel(session))

        val estimatedWaitMinutes = session.orderData.estimatedWaitMinutes

        // A null or blank wait leaves just the address label; a wait of "25" appends the
        // estimated_wait text formatted with 25.
        if (!estimatedWaitMinutes.isNullOrBlank()) {
            builder.append(getString(R.string.estimated_wait, session.orderData.estimatedWaitMinutes))
        }
        subHeaderView.text = builder.toString()
    }

    /**
     * @param orderTotal the order total will be shown.
     * @param session the session will get application data.
     * This is a method to show the order total.
     */
    private fun setUpOrderTotalView(orderTotal: String, session: MobileAppSession) {

        // With an upsell name, the upsell line becomes visible and the total uses the upsell
        // format; both formats receive the formatted total and the service-method label.
        if (productName != null) {
            val upsellView = findViewById<View>(R.id.checkout_upsell_product) as com.bralenor.views.custom.TextView
            upsellView.visibility = View.VISIBLE
            upsellView.text = getString(R.string.checkout_upsell_product, productName)
            (findViewById<View>(R.id.checkout_total) as TextView).text =
                context.getString(R.string.total_with_service_method_upsell, orderTotal, getServiceMethodLabel(session))
        } else {
            (findViewById<View>(R.id.checkout_total) as TextView).text =
                context.getString(R.string.total_with_service_method, orderTotal, getServiceMethodLabel(session))
        }
    }

    /**
     * @param upsellProduct [String] name of the upsell product, if any.
     * This is a method to bind the order information.
     */
    fun bindOrderInfo(session: MobileAppSession, upsellProduct: String?) {
        val orderData = session.orderData
        this.productName = upsellProduct

        // A future order time takes precedence: the subheader shows its formatted date and time,
        // and setSubHeaderValue is not run.
        if (!orderData.futureOrderTime.isNullOrBlank()) {
            (findViewById<View>(R.id.checkout_address_subheader) as TextView).text =
                getString(R.string.future_order_locations, FormatUtil.formatToDisplayDateTime(context, orderData.futureOrderTime))
        } else {
            setSubHeaderValue(session)
        }

        val orderTotal = FormatUtil.formatPrice(session.orderData.amountsBreakdown.total)
        setUpOrderTotalView(orderTotal, session)
    }


    fun bindOrderTotalWithTips(tipsAmount: Double, session: MobileAppSession, isGiftCardTip: Boolean) {
        // The tip line appears only for a non-zero gift-card tip; otherwise it is hidden.
        if (isGiftCardTip && tipsAmount != 0.0) {
            val giftCardTipView = findViewById<View>(R.id.checkout_tip) as TextView
            giftCardTipView.text = getString(R.string.tip_amount_label, FormatUtil.formatPrice(tipsAmount))
            giftCardTipView.setViewVisible()
        } else {
            findViewById<View>(R.id.checkout_tip).setViewGone()

        }
        // The tip is added before formatting, so a total of 20.0 with a tip of 3.5 goes to
        // formatPrice as 23.5.
        val orderTotal = FormatUtil.formatPrice(session.orderData.amountsBreakdown.total + tipsAmount)
        setUpOrderTotalView(orderTotal, session)
    }

    /**
     * @param balance [String] amount need to pay order.
     * This is a method to set the balance due amount.
     */
    fun setBalanceDueView(balance: String) {
        findViewById<TextView>(R.id.checkout_due_balance).apply {
            text = balance
            setViewVisible()
        }
    }

    /**
     * This is a method to hide the Balance On Due view.
     */
    fun hideBalanceDueView() = findViewById<View>(R.id.checkout_due_balance).setViewGone()
}
