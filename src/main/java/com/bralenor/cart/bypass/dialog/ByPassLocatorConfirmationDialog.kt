/*
 * Shows a non-cancelable, full-height dialog that asks the user to confirm the order's service
 * method, with its icon, label and address, and a store map for carryout orders with parseable
 * store coordinates. onCreate sets the style and cancelability, onCreateView inflates the layout,
 * and onAfterViews fills the views from the shared session and marks the dialog as shown there.
 * Each button logs an analytics event, posts a fragment result to the parent fragment manager
 * under its own request key, then dismisses. The optional string given to newInstance rides in the
 * arguments and comes back only with the make-changes result.
 */
package com.bralenor.cart.bypass.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.AddressUtil
import com.bralenor.android.sdk.common.OrderUtil
import com.bralenor.common.kt.BaseDialogFragment
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.fragments.map.GoogleMapFragment
import com.bralenor.utils.setViewVisible
import com.bralenor.views.custom.TextView

class ByPassLocatorConfirmationDialog : BaseDialogFragment() {
    /**
     * Any method other than carside or delivery falls through to the drive-thru check, so a
     * drive-thru carryout order gets the car icon and any other gets the store icon.
     */
    private fun getServiceMethodDesIcon(mobileAppSession: MobileAppSession): Int {
        return when (mobileAppSession.orderData.serviceMethod) {
            ServiceMethod.CARSIDE -> R.drawable.ic_car
            ServiceMethod.DELIVERY -> R.drawable.ic_delivery
            else -> if (mobileAppSession.orderData.isDriveThruCarryoutOrder) R.drawable.ic_drive_thru_car else R.drawable.ic_store
        }
    }

    /**
     * Uses the same branching as the icon and label pickers; keep all three in step so icon, label
     * and description agree.
     */
    private fun getServiceMethodDescription(mobileAppSession: MobileAppSession): Int {
        return when (mobileAppSession.orderData.serviceMethod) {
            ServiceMethod.CARSIDE -> R.string.service_method_carside_description
            ServiceMethod.DELIVERY -> R.string.service_method_delivery_description
            else -> if (mobileAppSession.orderData.isDriveThruCarryoutOrder) {
                R.string.service_method_drive_thru_description
            } else R.string.service_method_carryout_description
        }
    }

    private fun getServiceMethodLabel(mobileAppSession: MobileAppSession): Int {
        return when (mobileAppSession.orderData.serviceMethod) {
            ServiceMethod.CARSIDE -> R.string.service_method_carside_label
            ServiceMethod.DELIVERY -> R.string.service_method_delivery_label
            else -> if (mobileAppSession.orderData.isDriveThruCarryoutOrder) {
                R.string.service_method_drive_thru_label
            } else R.string.service_method_carryout_label
        }
    }

    override fun onAfterViews() {
        // Records on the shared session that this dialog has been shown, before any view work.
        session.isLocatorByPassDialogShown = true
        if (OrderUtil.isCarryOutOrder(session.orderData.serviceMethod)) {
            // A null coordinate string or a failed parse leaves latLng null, and the map container
            // is then left as the layout defines it.
            val latLng = session.storeProfile.storeCoordinates?.let { AddressUtil.parseStoreCoordinates(it) }
            latLng?.let {
                requireView().findViewById<View>(R.id.map_parent).setViewVisible()
                // Added as a child fragment so the map's lifecycle follows this dialog.
                childFragmentManager.beginTransaction()
                        .add(R.id.map_fragment_container, GoogleMapFragment.newInstance(latLng, false))
                        .commit()
            }
        }

        requireView().findViewById<TextView>(R.id.tv_service_method_description).text =
                getString(getServiceMethodDescription(session))

        requireView().findViewById<ImageView>(R.id.iv_service_method_icon)
                .setImageResource(getServiceMethodDesIcon(session))

        requireView().findViewById<TextView>(R.id.tv_service_method_label).text =
                getString(getServiceMethodLabel(session))
        // Parsed as HTML so markup in the string resource renders as styled text.
        requireView().findViewById<TextView>(R.id.tv_confirmation_message).text =
                Html.fromHtml(getString(R.string.service_method_description_confirmation_dialog), Html.FROM_HTML_MODE_LEGACY)
        val addressView = requireView().findViewById<android.widget.TextView>(R.id.tv_service_method_address)
        // Delivery shows the customer's current delivery address; every other method shows the
        // store's full address.
        when (session.orderData.serviceMethod) {
            ServiceMethod.DELIVERY -> addressView.text = AddressUtil.getDeliveryAddressDescription(session.getCurrentDeliveryAddress())
            else -> addressView.text = AddressUtil.getStoreCompleteAddress(session.storeProfile)
        }
        requireView().findViewById<Button>(R.id.confirm_button).setOnClickListener {
            Analytics.trackEvent(Analytics.Builder("Home Page").eventName("Confirm").build())
            // Sends an empty bundle, so listeners tell the outcomes apart by request key alone.
            parentFragmentManager.setFragmentResult(REQUEST_KEY_CONFIRM, Bundle())
            dismiss()
        }
        requireView().findViewById<Button>(R.id.make_changes_button).setOnClickListener {
            Analytics.trackEvent(Analytics.Builder("Home Page").eventName("Make Changes").build())
            val bundle = Bundle()
            // Copies the RESULT argument only when present; after newInstance(null) the bundle
            // stays empty.
            arguments?.getString(RESULT)?.let { bundle.putString(RESULT, it) }
            parentFragmentManager.setFragmentResult(REQUEST_KEY_MAKE_CHANGES, bundle)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before the dialog is created, hence here.
        setStyle(STYLE_NO_TITLE, R.style.Theme_Dominos_Dialog_FullHeight)
        // Back press and outside taps do not close it, so the buttons' dismiss calls are how this
        // code closes it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bypass_locator_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Clears the window background so the layout's own background shape is what shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        fun newInstance(expCAction: String?): ByPassLocatorConfirmationDialog {
            val dialog = ByPassLocatorConfirmationDialog()
            // With a null expCAction, arguments stay null and nothing is returned in the
            // make-changes bundle.
            expCAction?.let {
                val bundle = Bundle()
                bundle.putString(RESULT, expCAction)
                dialog.arguments = bundle
            }
            return dialog
        }

        /**
         * Result keys the parent registers listeners for.
         */
        const val REQUEST_KEY_MAKE_CHANGES = "REQUEST_KEY_MAKE_CHANGES"
        const val REQUEST_KEY_CONFIRM = "REQUEST_KEY_CONFIRM"
        const val RESULT = "RESULT"
    }
}
