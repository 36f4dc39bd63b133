/*
 * Shows a compact, tappable summary of the order's service method, timing and address, and reports
 * any tap to a single listener. update repeats the title, icon and timing logic of
 * SamModalView.updateSam, but leaves out the timing-disable rules and the method-specific
 * sections. getAddress repeats the modal's address choice.
 */
package com.bralenor.cart.bypass.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.android.sdk.common.AddressUtil
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.util.OrderUtil
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.utils.FormatUtil
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.bralenor.views.custom.TextView

class SamWidgetView(context: Context, attributeSet: AttributeSet) :
    BaseLinearLayout(context, attributeSet) {

    override fun getLayoutId(): Int {
        return R.layout.sam_widget_view
    }

    override fun onAfterViews() {}

    private val nowAddress: TextView by lazy { getViewById(R.id.sam_widget_order_time) as TextView }
    private val laterAddress: TextView by lazy { getViewById(R.id.sam_widget_order_time_title) as TextView }

    /**
     * Hides the second line first so an earlier future-time state does not linger. Only the
     * future-time branch shows it again, holding the address with newlines turned into spaces
     * while the first line holds the formatted time.
     */
    fun update(session: MobileAppSession) {
        laterAddress.setViewGone()
        (getViewById(R.id.sam_widget_title) as TextView).setText(getServiceMethodLabelSam(session))
        (getViewById(R.id.sam_widget_service_method_icon) as ImageView).setImageResource(getServiceMethodDesIconSam(session))

        if (StringUtil.isNotBlank(session.orderData.futureOrderTime)) {
            laterAddress.setViewVisible()

            val timeFormatted = FormatUtil.formatToDisplayDateTime(context, session.orderData.futureOrderTime)

            val address: String = StringUtil.replace(getAddress(session), "\n", " ").trim()
            nowAddress.text = timeFormatted
            laterAddress.text = address
        } else {
            nowAddress.text = getString(R.string.sam_order_asap_info) + " " + getAddress(session)
        }
    }

    /**
     * Chooses the hotspot name, the delivery address description or the store address, exactly as
     * SamModalView.getAddress does, so both views show the same address for a session.
     */
    private fun getAddress(session: MobileAppSession): String {
        return if (session.orderData.serviceMethod == ServiceMethod.DELIVERY) {
            if (OrderUtil.isDeliveryHotspotOrder(session)) {
                session.orderData.deliveryHotspot.name
            } else {
                AddressUtil.getDeliveryAddressDescription(session.currentDeliveryAddress)
            }
        } else {
            AddressUtil.getStoreCompleteAddress(session.storeProfile)
        }
    }

    /**
     * The click listener covers the whole view, so a tap anywhere on it calls onWidgetClicked.
     * Calling bind again replaces the previous listener.
     */
    fun bind(listener: SamWidgetClickListener) {
        setOnClickListener { listener.onWidgetClicked() }
    }

    interface SamWidgetClickListener {
        fun onWidgetClicked()
    }
}
