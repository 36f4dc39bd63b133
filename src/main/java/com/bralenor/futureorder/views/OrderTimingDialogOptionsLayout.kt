/*
 * Builds one option row of the order-timing dialog and reports taps to a listener. Binding with an
 * OrderTimingType sets the label, icon, optional separator image, info icon and description. Taps
 * on the button and the info icon then go to the listener with that type's OrderingType. Binding
 * with an OrderingType only sets the "now" label and the button tap.
 */
package com.bralenor.futureorder.views

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.futureorder.OrderTimingType
import com.bralenor.futureorder.OrderingType
import com.bralenor.utils.setViewVisible

class OrderTimingDialogOptionsLayout(context: Context) : BaseLinearLayout(context) {

    /**
     * Set only by the OrderTimingType overload of bind; stays null if only the OrderingType
     * overload is used.
     */
    private var orderTimingType: OrderTimingType? = null

    /**
     * False until bind(listener, OrderTimingType) has run, and then it follows that type's own
     * flag.
     */
    val isFutureOrderingAvailable: Boolean
        get() = orderTimingType != null && orderTimingType!!.isFutureOrderingAvailable

    override fun getLayoutId(): Int {
        return R.layout.layout_future_order_timing_option
    }

    override fun onAfterViews() {
    }

    /**
     * Only the option button is enabled or disabled; super.setEnabled is not called, so the
     * layout's own enabled state does not change.
     */
    override fun setEnabled(enabled: Boolean) {
        (getViewById<View>(R.id.layout_order_timing_option_button) as Button).setEnabled(enabled)
    }

    fun bind(listener: OrderTimingDialogOptionsListener, orderTimingType: OrderTimingType) {
        this.orderTimingType = orderTimingType
        // These views are only ever made visible here, never hidden, so binding the row again with
        // flags set to false leaves them showing.
        if (orderTimingType.shouldShowImages) {
            val view = getViewById<View>(R.id.layout_order_timing_option_separator_img)
            view.setViewVisible()
        }
        if (orderTimingType.shouldShowInfoButton) {
            val view = getViewById<View>(R.id.layout_order_timing_option_info)
            view.setViewVisible()
        }
        val description = orderTimingType.description
        if (description != null) {
            // The description holds a string resource id as text; toInt turns it into the id for
            // getString, and text that is not a number throws NumberFormatException.
            val id = description.toInt()
            val textView = getViewById<View>(R.id.layout_order_timing_option_description) as TextView
            textView.text = getString(id)
            textView.visibility = View.VISIBLE
        }
        (getViewById<View>(R.id.layout_order_timing_option_button) as Button).text = getString(orderTimingType.nameId)
        (getViewById<View>(R.id.layout_order_timing_option_separator_img) as ImageView).setImageResource(orderTimingType.iconId)
        (getViewById<View>(R.id.layout_order_timing_option_button) as Button).setOnClickListener {
            listener.onButtonClicked(orderTimingType.type)
        }
        (getViewById<View>(R.id.layout_order_timing_option_info) as ImageView).setOnClickListener {
            // This listener is set even when shouldShowInfoButton is false and the info view was
            // not made visible.
            listener.onInfoClicked(orderTimingType.type)
        }
    }

    /**
     * Leaves orderTimingType, the image, the info icon and the description untouched, so
     * isFutureOrderingAvailable keeps whatever an earlier bind set.
     */
    fun bind(listener: OrderTimingDialogOptionsListener, orderingType: OrderingType) {
        (getViewById<View>(R.id.layout_order_timing_option_button) as Button).text = getString(R.string.now)
        (getViewById<View>(R.id.layout_order_timing_option_button) as Button).setOnClickListener {
            listener.onButtonClicked(orderingType)
        }
    }

    interface OrderTimingDialogOptionsListener {
        fun onButtonClicked(type: OrderingType)
        fun onInfoClicked(type: OrderingType)
    }
}
