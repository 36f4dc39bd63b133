/*
 * Shows a loyalty activation widget whose button and terms link report taps to a listener supplied
 * through bind. Only the activate tap is logged to analytics, and that happens before the listener
 * is called. The terms tap goes straight to the listener.
 */
package com.bralenor.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import com.bralenor.analytics.Analytics
import com.bralenor.common.BaseLinearLayout
import com.vallerel.R

class LoyaltyActivationWidgetView : BaseLinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    /**
     * These three constructors let the view be built from code or inflated from XML with
     * attributes and a style.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun getLayoutId() = R.layout.widget_loyalty_activation

    override fun onAfterViews() = Unit

    fun bind(viewListener: Listener) {
        getViewById<Button>(R.id.btn_new_order_loyalty_activation_button).setOnClickListener {
            Analytics.trackEvent(
                Analytics.Builder("Home Page", "Activate Rewards", "Tap").build()
            )

            viewListener.onActivateButtonTapped()
        }
        getViewById<TextView>(R.id.btn_new_order_loyalty_activation_terms).setOnClickListener { viewListener.onTermsAndConditionsTapped() }
    }

    interface Listener {
        fun onTermsAndConditionsTapped()
        fun onActivateButtonTapped()
    }
}
