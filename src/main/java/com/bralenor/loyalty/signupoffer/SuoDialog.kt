/*
 * Shows a sign-up offer dialog whose description contains the offer date, reformatted or left as
 * given if formatting throws. Both buttons record an analytics event and then dismiss the dialog.
 * Only the order button also hands a bundle with SUO_BUNDLE set to false and SUO_KEY to the parent
 * fragment manager before dismissing.
 */
package com.bralenor.loyalty.signupoffer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.core.os.bundleOf
import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.DateFormatUtil
import com.bralenor.common.BaseDialogFragment
import com.bralenor.views.custom.TextView

/**
 * The date is expected in yyyy-MM-dd form, since that is the input pattern handed to the formatter
 * below.
 */
class SuoDialog(val date: String, val mSession: MobileAppSession) : BaseDialogFragment() {

    override fun onAfterViews(savedInstance: Bundle?) {
        val view = requireView()
        // Falls back to the raw date string if it cannot be reformatted
        view.findViewById<TextView>(R.id.suo_desc).text = getString(R.string.signup_offer_description, try {
            DateFormatUtil.formatDate(
                date,
                "yyyy-MM-dd",
                "LLLL dd, yyyy"
            )
        } catch (e: Exception) {
            date
        })
        view.findViewById<Button>(R.id.suo_cta).setOnClickListener {
            Analytics.trackEvent(Analytics.Builder().eventName("Order Now").build())
            parentFragmentManager.b0(bundleOf(SUO_BUNDLE to false), SUO_KEY)
            dismiss()
        }
        // Closing only records the "X" event and dismisses, so no bundle reaches the parent
        // fragment manager on this path.
        view.findViewById<ImageButton>(R.id.suo_impression).setOnClickListener {
            Analytics.trackEvent(Analytics.Builder().eventName("X").build())
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_suo, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; it widens the dialog to full
        // screen width while its height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        const val SUO_KEY = "SUO_KEY"
        const val SUO_BUNDLE = "SUO_BUNDLE"
    }
}
