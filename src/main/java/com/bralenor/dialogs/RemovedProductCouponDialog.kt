/*
 * Shows a dialog that can't be cancelled and that lists product names passed in as arguments, and
 * records an analytics page view plus one event for each button tap. newInstance stores the list
 * in the argument bundle, and onAfterViews reads it back and inflates one row per entry. Only the
 * "got it" button posts a fragment result under REQUEST to the parent fragment manager. The close
 * button dismisses without a result, so a listener can tell acknowledgement apart from dismissal.
 */
package com.bralenor.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.BaseDialogFragment

class RemovedProductCouponDialog : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        // This runs in onCreate, so the page view is recorded each time the fragment is created,
        // including when it is recreated.
        Analytics.trackPageView(Analytics.Builder("WE'VE MADE SOME CHANGES").build())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_invalid_product_coupon, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Outside touches and back presses are both disabled, so the dialog closes only through
        // the two buttons wired in onAfterViews.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return dialog
    }

    override fun onAfterViews() {
        requireView().findViewById<ImageButton>(R.id.iv_dismiss_dialog).setOnClickListener {
            Analytics.trackEvent(
                Analytics.Builder()
                    .pageName("WE'VE MADE SOME CHANGES")
                    .eventName("X")
                    .build()
            )
            dismiss()
        }
        requireView().findViewById<Button>(R.id.btn_got_it).setOnClickListener {
            val action = "Got It. Thanks"
            Analytics.trackEvent(
                Analytics.Builder()
                    .pageName("WE'VE MADE SOME CHANGES")
                    .eventName(action)
                    .build()
            )
            // The bundle is empty because the result's arrival is the whole signal. A listener
            // must be registered on the parent fragment manager with the key REQUEST, or the
            // result is not delivered to it.
            parentFragmentManager.setFragmentResult(REQUEST, Bundle())
            dismiss()
        }

        // Populate the ViewGroup with the list of products
        val productsList = requireArguments().getStringArrayList(ARG_DISPLAY_MESSAGE)!!
        val productListContainer = requireView().findViewById<LinearLayout>(R.id.exclude_product_list)
        // Each row is inflated with attachToRoot false and then added explicitly. An empty list
        // leaves the container with no rows, and a missing argument makes the line above throw.
        for (productText in productsList) {
            val productLayout =
                layoutInflater.inflate(R.layout.item_invalid_coupon_product, productListContainer, false)
            productLayout.findViewById<TextView>(R.id.tv_product_name).text = productText
            productListContainer.addView(productLayout)
        }
    }

    override fun onStart() {
        super.onStart()
        // Let the dialog span the full width
        val window = dialog?.window ?: return
        // The window exists here, so width is forced to match the parent while height still wraps
        // the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        const val REQUEST = "REQUEST"
        private const val ARG_DISPLAY_MESSAGE = "ARG_DISPLAY_MESSAGE"

        /**
         * The list goes into arguments rather than a field so that it survives the fragment being
         * recreated.
         */
        fun newInstance(message: ArrayList<String>) = RemovedProductCouponDialog().apply {
            arguments = Bundle().apply {
                putStringArrayList(ARG_DISPLAY_MESSAGE, message)
            }
        }
    }
}
