package com.bralenor.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.android.sdk.common.AddressUtil
import com.bralenor.android.sdk.common.OrderUtil
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.utils.FormatUtil

/**
 * The cart's order settings row: the service method, where the order goes (the delivery address or the store) and
 * when (as soon as possible or its future time); a tap opens the order settings (the cart's OrderSettingsDelegate).
 * Built in code.
 */
class CartAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val serviceMethodText = TextView(context)
    private val addressText = TextView(context)
    private val timeText = TextView(context)

    init {
        orientation = VERTICAL
        isClickable = true
        addView(serviceMethodText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(addressText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(timeText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun updateAddress(session: MobileAppSession) {
        val orderData = session.orderData ?: return
        serviceMethodText.setText(OrderUtil.getServiceMethodLabelFromId(session))
        addressText.text = if (orderData.serviceMethod == ServiceMethod.DELIVERY) {
            AddressUtil.getDeliveryAddressDescription(session.currentDeliveryAddress)
        } else {
            AddressUtil.getStoreCompleteAddress(session.storeProfile)
        }
        timeText.text = if (orderData.futureOrderTime.isNullOrBlank()) context.getString(R.string.asap)
        else context.getString(R.string.order_time, FormatUtil.formatToDisplayDateTime(context, orderData.futureOrderTime))
    }
}
