package com.bralenor.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bralenor.MobileAppSession
import com.bralenor.ecommerce.order.models.dto.OrderDTO
import com.bralenor.utils.FormatUtil
import com.vallerel.R

/**
 * The tracker's order card: the order's number, what was ordered (the placed order's lines, else the tracker's
 * description) and, for a placed order, its totals. Built in code.
 */
class TrackerOrderDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val orderIdText = TextView(context)
    private val descriptionText = TextView(context)
    private val totals = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        addView(orderIdText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(descriptionText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(totals, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** The tracker's own description of the order (no placed order at hand). */
    fun bind(orderDescription: String?) {
        descriptionText.text = orderDescription
        totals.removeAllViews()
    }

    fun bind(orderDescription: String?, orderId: String?) {
        bind(orderDescription)
        showOrderId(orderId)
    }

    /** A placed order: its lines and totals. */
    fun bind(order: OrderDTO) {
        showOrderId(order.storeOrderID ?: order.orderId)
        descriptionText.text = order.products.orEmpty().joinToString("\n") { "${it.quantity} ${it.name}" }
        totals.removeAllViews()
        order.amountsBreakdown?.let { amounts ->
            addTotal(R.string.tracker_subtotal, amounts.foodAndBeverage, null)
            if (amounts.deliveryFee > 0) addTotal(R.string.tracker_delivery_fee, amounts.deliveryFee, null)
            addTotal(R.string.tracker_tax, amounts.tax, null)
            addTotal(R.string.tracker_total, amounts.customer, null)
        }
    }

    /** A placed order; with the carryout tips in the total, the tip line offers its info to [listener]. */
    fun bind(order: OrderDTO, session: MobileAppSession?, showCarryoutTipsInTotal: Boolean, listener: SubtotalView.CarryOutTipInfoListener?) {
        bind(order)
        if (showCarryoutTipsInTotal) {
            totals.addView(SubtotalView(context).apply {
                bind(context.getString(R.string.tracker_carryout_tip), "", listener)
            })
        }
    }

    private fun showOrderId(orderId: String?) {
        orderIdText.text = if (orderId.isNullOrBlank()) "" else context.getString(R.string.tracker_order_number, orderId)
        orderIdText.visibility = if (orderId.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    private fun addTotal(labelRes: Int, amount: Double, listener: SubtotalView.CarryOutTipInfoListener?) {
        totals.addView(SubtotalView(context).apply {
            bind(context.getString(labelRes), "$" + FormatUtil.convertDoubleToDollarString(amount), listener)
        })
    }
}
