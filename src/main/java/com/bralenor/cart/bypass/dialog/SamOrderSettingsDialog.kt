/*
 * Full-screen dialog that summarises the session's current order, covering service method, timing
 * and address, and lets the user close, confirm or ask to change one of those three settings.
 * onAfterViews fills every view from session.orderData. The private lookups split DELIVERY into
 * hotspot or plain delivery, and split any non-carside, non-delivery method into drive-thru or
 * plain pick-up, while getAddress yields the hotspot name, the delivery address or the store
 * address. Each change button dismisses the dialog and passes a Bundle holding a SamDialogButtons
 * value under SAM_DIALOG_RESULT_KEY, with the class name, to the parent manager's U0. Close and
 * confirm only log an analytics event and dismiss.
 */
package com.bralenor.cart.bypass.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.AddressUtil
import com.bralenor.cart.bypass.view.getServiceMethodDesIconSam
import com.bralenor.cart.bypass.view.getServiceMethodLabelSam
import com.bralenor.common.kt.BaseDialogFragment
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.util.OrderUtil
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.factory.Factory
import com.bralenor.utils.FormatUtil
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import databinding.SamOrderSettingsBinding

class SamOrderSettingsDialog : BaseDialogFragment() {
    /**
     * Nullable so the view tree can be released in onDestroyView while the fragment instance lives
     * on; the binding!! calls rely on it being set between onCreateView and onDestroyView.
     */
    private var binding: SamOrderSettingsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the full-screen theme and
        // the missing title bar take effect.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SamOrderSettingsBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed views are no longer referenced; any binding!!
        // after this point would throw.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The window paints no default background, so only the layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onAfterViews() {
        // Each listener passes this dialog into the companion handlers, which hold no reference of
        // their own.
        binding!!.also { binding ->
            binding.orderSettingsCloseBtn.setOnClickListener { onCloseClicked(this, it) }
            binding.confirmBtn.setOnClickListener { onConfirmClicked(this, it) }
            binding.changeServiceMethod.setOnClickListener { onChangeServiceMethodClicked(this, it) }
            binding.changeAddress.setOnClickListener { onChangeAddressClicked(this, it) }
            binding.changeOrderTime.setOnClickListener { onChangeOrderTimeClicked(this, it) }
            with(binding) {
                serviceMethodLabel.setText(session.getServiceMethodLabelSam())
                serviceMethodIcon.setImageResource(getServiceMethodIcon())
                // A non-blank futureOrderTime means a scheduled order: the same formatted time
                // fills both the delivery and pick-up time views, and the address gets its own
                // line.
                if (StringUtil.isNotBlank(session.orderData.futureOrderTime)) {
                    samDialogLaterAddressTv.setViewVisible()
                    val orderDateTime = FormatUtil.formatToDisplayDateTime(context, session.orderData.futureOrderTime)
                    orderSettingsFutureDeliveryTime.text = orderDateTime
                    pickUpTime.text = orderDateTime
                    // The address is flattened onto one line, so "1 Main St\nTown" becomes "1 Main
                    // St Town".
                    samDialogLaterAddressTv.text = StringUtil.replace(getAddress(), "\n", " ").trim()
                } else {
                    // An ASAP order shows the ASAP text followed by the address in the
                    // delivery-time view.
                    orderSettingsFutureDeliveryTime.text = "${getString(R.string.sam_deliver_asap)} ${getAddress()}"
                    pickUpTime.text = getString(R.string.lbl_pick_up_asap)
                }
            }
            // Scheduling is not offered for carside without the future-order feature, nor for hotspot delivery
            if (session.orderData.serviceMethod == ServiceMethod.CARSIDE &&
                !Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.DCD_FUTURE_ORDER_ENABLE) ||
                (session.orderData.serviceMethod == ServiceMethod.DELIVERY && OrderUtil.isDeliveryHotspotOrder(session))
            ) {
                // The button is disabled and greyed, and the icon and text below explain why.
                binding.changeOrderTime.also {
                    it.isEnabled = false
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.black_50))
                }
                binding.samDialogDisableOrderTimeIconIv.setViewVisible()
                binding.samDialogDisableOrderTimeDesTv.setViewVisible()
                // The reason names the hotspot when the order is a hotspot delivery and names
                // carside otherwise, matching the two cases of the condition above.
                binding.samDialogDisableOrderTimeDesTv.text = getString(
                    R.string.sam_schedule_disabled, getString(
                        if (OrderUtil.isDeliveryHotspotOrder(session)) R.string.sam_delivery_hotspot
                        else R.string.lbl_carside
                    )
                )
            }
            // Only DELIVERY is treated as delivery; every other method is shown as a store
            // pick-up.
            if (session.orderData.serviceMethod == ServiceMethod.DELIVERY) {
                binding.samDialogServiceMethodTypeTv.setViewGone()
                binding.storeName.text = getString(if (OrderUtil.isDeliveryHotspotOrder(session)) R.string.location_description else R.string.delivery_address)
                binding.serviceType.text = getString(R.string.sam_to_deliver)
                binding.serviceMethodBigIcon.setImageResource(R.drawable.ic_map_hotspot)
            } else {
                binding.samDialogServiceMethodTypeTv.setViewVisible()
                binding.storeName.text = getString(R.string.sam_to_store)
                // Carside is checked first, so a carside order reads as carside even if
                // isDriveThruCarryoutOrder is set.
                binding.samDialogServiceMethodTypeTv.text = if (session.orderData.serviceMethod == ServiceMethod.CARSIDE)
                    getString(R.string.lbl_carside)
                else if (session.orderData.isDriveThruCarryoutOrder) {
                    getString(R.string.lbl_drive_thru)
                } else getString(R.string.lbl_pick_up)
                binding.serviceType.text = getString(R.string.sam_to_pick_up)
                binding.serviceMethodBigIcon.setImageResource(R.drawable.ic_pickup)
                // getText keeps any styling in the resource, which getString would drop.
                binding.changeAddress.text = getText(R.string.sam_order_pick_up)
            }
            binding.serviceMethodDescription.text = getString(getServiceMethodDes(session))
            binding.serviceMethodDesIcon.setImageResource(session.getServiceMethodDesIconSam())
            // This is filled for every method, so for delivery it holds the delivery address or
            // the hotspot name rather than a store address.
            binding.storeAddress.text = getAddress()
        }
    }

    /**
     * Delivery gives the hotspot name for hotspot orders and the delivery address description
     * otherwise; any other method gives the store's complete address from storeProfile.
     */
    private fun getAddress(): String {
        return when (session.orderData.serviceMethod) {
            ServiceMethod.DELIVERY -> {
                if (OrderUtil.isDeliveryHotspotOrder(session))
                    session.orderData.deliveryHotspot.name
                else
                    AddressUtil.getDeliveryAddressDescription(session.currentDeliveryAddress)
            }

            else -> AddressUtil.getStoreCompleteAddress(session.storeProfile)
        }
    }

    /**
     * Checks run in this order: DELIVERY splits into hotspot or plain, CARSIDE maps directly, and
     * anything else becomes drive-thru if isDriveThruCarryoutOrder is set, or plain pick-up
     * otherwise.
     */
    private fun getServiceMethodDes(session: MobileAppSession): Int {
        return when (session.orderData.serviceMethod) {
            ServiceMethod.DELIVERY -> {
                if (OrderUtil.isDeliveryHotspotOrder(session))
                    R.string.sam_service_method_hotspot
                else
                    R.string.sam_service_method_delivery
            }
            ServiceMethod.CARSIDE -> R.string.sam_service_method_carside
            else -> {
                if (session.orderData.isDriveThruCarryoutOrder)
                    R.string.sam_service_method_drive_thru
                else
                    R.string.sam_service_method_pick_up
            }
        }
    }

    @DrawableRes
    private fun getServiceMethodIcon(): Int = when (session.orderData.serviceMethod) {
        ServiceMethod.DELIVERY -> {
            if (OrderUtil.isDeliveryHotspotOrder(session))
                R.drawable.ic_dcard_hotspot
            else
                R.drawable.ic_dcard_delivery
        }
        ServiceMethod.CARSIDE -> R.drawable.ic_dcard_carside
        else -> {
            if (session.orderData.isDriveThruCarryoutOrder)
                R.drawable.ic_dcard_drive_thru
            else
                R.drawable.ic_dcard_pickup
        }
    }

    companion object {
        /**
         * The chosen SamDialogButtons value is stored in the result bundle under this key.
         */
        const val SAM_DIALOG_RESULT_KEY = "SamOrderSettingsDialog_result_key"

        fun newInstance(): SamOrderSettingsDialog = SamOrderSettingsDialog()

        private fun onCloseClicked(dialog: SamOrderSettingsDialog, view: View) {
            // Neither close nor confirm sends a result bundle, so the parent receives no
            // SamDialogButtons value from either one.
            Analytics.trackEvent(Analytics.Builder("Order Details").eventName("X").build())
            dialog.dismiss()
        }

        private fun onConfirmClicked(dialog: SamOrderSettingsDialog, view: View) {
            Analytics.trackEvent(Analytics.Builder("Order Details").eventName("Confirm").build())
            dialog.dismiss()
        }

        /**
         * The three change handlers differ only in the SamDialogButtons value they store.
         */
        private fun onChangeServiceMethodClicked(dialog: SamOrderSettingsDialog, view: View) {
            // The manager is captured before dismiss, so the later call does not depend on the
            // dialog still being attached.
            dialog.parentFragmentManager.also { manager ->
                val name = SamOrderSettingsDialog::class.java.name
                val bundle = Bundle()
                bundle.putSerializable(SAM_DIALOG_RESULT_KEY, SamDialogButtons.CHANGE_SERVICE_METHOD)
                dialog.dismiss()
                // The bundle and this class's name go to U0 only after the dialog has been
                // dismissed.
                manager.U0(bundle, name)
            }
        }

        private fun onChangeAddressClicked(dialog: SamOrderSettingsDialog, view: View) {
            dialog.parentFragmentManager.also { manager ->
                val name = SamOrderSettingsDialog::class.java.name
                val bundle = Bundle()
                bundle.putSerializable(SAM_DIALOG_RESULT_KEY, SamDialogButtons.CHANGE_ADDRESS)
                dialog.dismiss()
                manager.U0(bundle, name)
            }
        }

        private fun onChangeOrderTimeClicked(dialog: SamOrderSettingsDialog, view: View) {
            dialog.parentFragmentManager.also { manager ->
                val name = SamOrderSettingsDialog::class.java.name
                val bundle = Bundle()
                bundle.putSerializable(SAM_DIALOG_RESULT_KEY, SamDialogButtons.CHANGE_ORDER_TIME)
                dialog.dismiss()
                manager.U0(bundle, name)
            }
        }
    }


}
