/*
 * Fills one shared row layout with either the payment used on a past order or its service method
 * and address. The icon, title and sub-text views are reused by bindPayment, bindServiceMethod and
 * bindServiceMethodForMenu, so an instance should be bound in one role. If more than one is
 * called, the last call wins for those views. bindPayment draws on the app session through
 * PaymentUtil for validity and card expiry. The two service-method binders share the icon and
 * label mapping helpers but take the address from different sources.
 */
package com.bralenor.reorders.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.android.sdk.common.AddressUtil
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.order.HistoricalOrder
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.models.payment.CashPayment
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment
import com.bralenor.ecommerce.order.models.payment.Payment
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.factory.Factory
import com.bralenor.utils.PaymentUtil
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible

import java.util.Locale

class ReorderPaymentServiceView : BaseLinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context,
        attrs, defStyleAttr)

    override fun getLayoutId(): Int =R.layout.reorder_payment_service_content

    override fun onAfterViews() {}

    /**
     * Used as an expression, this when must cover every ServiceMethod constant, so adding a
     * constant forces a choice of icon here.
     */
    private fun getServiceMethodIconId(serviceMethod: ServiceMethod): Int = when (serviceMethod) {
        ServiceMethod.CARRYOUT -> R.drawable.carryout_payment_drawable
        ServiceMethod.DELIVERY, ServiceMethod.DELIVER_TO_ME -> R.drawable.delivery_payment_drawable
        // UNKNOWN falls back to the dine-in icon.
        ServiceMethod.DINE_IN, ServiceMethod.UNKNOWN ->
            R.drawable.dine_in_payment_drawable
        ServiceMethod.HOTSPOT -> R.drawable.hotspot_payment_drawable
        ServiceMethod.DRIVE_THRU -> R.drawable.drive_thru_payment_drawable
        ServiceMethod.CARSIDE -> R.drawable.carside_payment_drawable
    }

    /**
     * Only DELIVERY gets the delivery label. Every other method, including DELIVER_TO_ME and
     * DINE_IN, is labelled as carry-out.
     */
    private fun getServiceMethodLabelFromId(serviceMethod: ServiceMethod): Int =
        if (serviceMethod == ServiceMethod.DELIVERY) R.string.delivery else R.string.carry_out

    fun bindPayment(easyOrder: HistoricalOrder) {
        val session: MobileAppSession = Factory.appManager.session
        val paymentTypeTextView: TextView = getViewById(R.id.payment_type_text)
        // The title is set before the validity check, so it appears even on the early returns
        // below.
        paymentTypeTextView.text = getString(R.string.title_payment_method)
        if (PaymentUtil.isHistoricalOrderPaymentValid(session, easyOrder)) {
            // Only the first payment is rendered. This relies on the PaymentUtil check having
            // accepted the list.
            val renderPayment = easyOrder.paymentList[0] as Payment
            if (renderPayment is CreditCardPayment) {
                val creditCardPayment = renderPayment
                // When the card id is missing or the card has expired, the method returns with
                // only the title set, and the sub-text and icon keep their layout defaults.
                if (!StringUtil.isNotEmpty(creditCardPayment.cardId)) {
                    return
                }
                if (PaymentUtil.isCardExpired(session, creditCardPayment.cardId)) {
                    return
                }
                val cardText: com.bralenor.views.custom.TextView = getViewById(R.id.payment_sub_text)
                // The nickname is uppercased using the device's default locale.
                cardText.text = creditCardPayment.nickName.uppercase(Locale.getDefault())
                val paymentIcon = getViewById<ImageView>(R.id.payment_icon)
                paymentIcon.setImageResource(R.drawable.ic_credit_card_black)
                // The card-number line is revealed only when a number exists. Otherwise its layout
                // visibility is left unchanged.
                if (StringUtil.isNotEmpty(creditCardPayment.cardNumber)) {
                    val detailsText: com.bralenor.views.custom.TextView =
                        getViewById(R.id.payment_details_text)
                    detailsText.text = getString(R.string.card_number,
                        creditCardPayment.cardNumber)
                    detailsText.visibility = VISIBLE
                }
            } else if (renderPayment is CashPayment) {
                val paymentIcon = getViewById<ImageView>(R.id.payment_icon)
                paymentIcon.setImageResource(R.drawable.ic_money)
                val cardText: com.bralenor.views.custom.TextView = getViewById(R.id.payment_sub_text)
                cardText.text = getString(R.string.title_cash)
            }
        } else {
            //Error use case
            getViewById<ImageView>(R.id.ll_payment_details).setViewVisible()
            val cardText: com.bralenor.views.custom.TextView = getViewById(R.id.payment_sub_text)
            cardText.text = getString(R.string.payment_invalid_method)
            val detailsText: com.bralenor.views.custom.TextView = getViewById(R.id.payment_details_text)
            detailsText.text = getString(R.string.set_update_payment_msg)
        }
    }

    /**
     * Overwrites the same icon, title and sub-text views that bindPayment fills.
     */
    fun bindServiceMethod(easyOrder: HistoricalOrder) {
        val serviceMethod = getViewById<ImageView>(R.id.payment_icon)
        serviceMethod.setImageResource(getServiceMethodIconId(easyOrder.serviceMethod))
        val serviceMethodLabel: TextView = getViewById(R.id.payment_type_text)
        serviceMethodLabel.text = getString(getServiceMethodLabelFromId(easyOrder.serviceMethod))
        val address: com.bralenor.views.custom.TextView = getViewById(R.id.payment_sub_text)
        // Only DELIVERY shows the order's delivery address. Every other method, DELIVER_TO_ME
        // included, shows the store's carry-out address, which matches the label helper.
        address.text = if (easyOrder.serviceMethod == ServiceMethod.DELIVERY) {
            AddressUtil.getDeliveryAddressDescription(easyOrder.address)
        } else {
            AddressUtil.getCarryoutAddressDescription(easyOrder.store.address)
        }
    }

    /**
     * Unlike bindServiceMethod, this takes a ready-made address string from the caller and does no
     * formatting.
     */
    fun bindServiceMethodForMenu(serviceMethod: ServiceMethod, address: String) {
        val serviceMethodIcon = getViewById<ImageView>(R.id.payment_icon)
        serviceMethodIcon.setImageResource(getServiceMethodIconId(serviceMethod))
        val serviceMethodText: TextView = getViewById(R.id.payment_type_text)
        // TextView.setTextSize(float) takes scaled pixels, so the title becomes 14sp and stays
        // that size on this instance.
        serviceMethodText.textSize = 14.0f
        serviceMethodText.text = getString(getServiceMethodLabelFromId(serviceMethod))
        val addressText: com.bralenor.views.custom.TextView = getViewById(R.id.payment_sub_text)
        addressText.text = address
        val deliveryText: com.bralenor.views.custom.TextView =
            getViewById(R.id.payment_details_text)
        // The details line is hidden so that no leftover payment or card text appears beside the
        // service method.
        deliveryText.setViewGone()
    }
}
