/*
 * A tracker card on the you_tip_we_tip_tracker layout. Its bind method fills in a promo code and a
 * notification message formatted with the given email, and makes the terms text invoke the
 * supplied callback when tapped.
 */
package com.bralenor.views

import android.content.Context
import android.widget.TextView
import com.bralenor.common.BaseLinearLayout
import com.vallerel.R

class YouTipWeTipTrackerView(context: Context) : BaseLinearLayout(context) {
    override fun getLayoutId(): Int = R.layout.you_tip_we_tip_tracker

    fun bind(promoCode: String, email: String, onTermsClicked: () -> Unit) {
        findViewById<TextView>(R.id.termsAndConditions).setOnClickListener {
            onTermsClicked()
        }
        findViewById<TextView>(R.id.youTipWeTipCodeValue).text = promoCode
        findViewById<TextView>(R.id.youTipPromoNotification).text =
            getString(R.string.you_tip_we_tip_promo_code_message, email)
    }

    override fun onAfterViews() {
        // do nothing
    }
}
