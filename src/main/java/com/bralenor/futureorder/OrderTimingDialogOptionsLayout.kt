/*
 * Fills one option row of the order-timing dialog from an OrderTimingType and passes taps on its
 * button, info image and learn-more link to an OrderTimingDialogOptionsListener. bind stores the
 * type that isFutureOrderingAvailable later reads, so that check stays false until bind has run.
 * bind and bindContactless only ever make views visible and never hide them, so anything they do
 * not show keeps the visibility set by the layout resource.
 */
package com.bralenor.futureorder

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.contactless.dto.DialogData
import com.bralenor.utils.setViewVisible

class OrderTimingDialogOptionsLayout : BaseLinearLayout {

    private var orderTimingType: OrderTimingType? = null

    interface OrderTimingDialogOptionsListener {
        fun onButtonClicked(orderingType: OrderingType)
        fun onInfoClicked(orderingType: OrderingType)
        fun onLearnMoreClicked(dialogData: DialogData)
    }

    constructor(context: Context) : super(context) {}

    /**
     * The button label and icon are always set from nameId and iconId; only the icon's visibility
     * follows shouldShowImages. Both click handlers report the bound type's OrderingType.
     */
    fun bind(listener: OrderTimingDialogOptionsListener, orderTimingType: OrderTimingType) {
        this.orderTimingType = orderTimingType
        if (orderTimingType.shouldShowImages) {
            getViewById<View>(R.id.icon).setViewVisible()
        }
        if (orderTimingType.shouldShowInfoButton) {
            getViewById<View>(R.id.infoImage).setViewVisible()
        }
        orderTimingType.description?.let {
            getViewById<TextView>(R.id.description).apply {
                // description holds a string resource id that is resolved here; when it is null
                // this view is left as the layout defines it.
                text = getString(it)
                visibility = View.VISIBLE
            }
        }

        getViewById<Button>(R.id.optionBtn).setText(getString(orderTimingType.nameId))
        getViewById<ImageView>(R.id.icon).setImageResource(orderTimingType.iconId)
        getViewById<Button>(R.id.optionBtn).setOnClickListener { listener.onButtonClicked(orderTimingType.type) }
        getViewById<ImageView>(R.id.infoImage).setOnClickListener { listener.onInfoClicked(orderTimingType.type) }
    }

    override fun getLayoutId(): Int {
        return R.layout.future_order_dialog_option
    }

    override fun onAfterViews() {}

    fun bindContactless(listener: OrderTimingDialogOptionsListener, dialogData: DialogData, msg: String) {
        getViewById<View>(R.id.bottomDivider).visibility = View.VISIBLE

        val bodyTextView: TextView = getViewById(R.id.body)!!
        bodyTextView.text = msg
        bodyTextView.visibility = View.VISIBLE

        val learnMore: TextView = getViewById(R.id.btnLearnMore)!!
        // OR-ing keeps any paint flags already set and only adds underlining.
        learnMore.paintFlags = learnMore.paintFlags or
                Paint.UNDERLINE_TEXT_FLAG

        learnMore.visibility = View.VISIBLE
        learnMore.setOnClickListener {
            listener.onLearnMoreClicked(dialogData)
        }
    }

    fun isFutureOrderingAvailable(): Boolean {
        return orderTimingType != null && orderTimingType!!.isFutureOrderingAvailable
    }

    /**
     * Only the option button is enabled or disabled; the info image and learn-more link keep their
     * click handlers.
     */
    override fun setEnabled(enabled: Boolean) {
        val btn = getViewById<Button>(R.id.optionBtn)
        btn.isEnabled = enabled
    }
}
