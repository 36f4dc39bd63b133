/*
 * Shows the current order's service method, address and time, and turns button taps into calls on
 * the host activity's OrderSettingsListener. onAttach takes the listener with a safe cast and
 * onDetach clears it, so taps do nothing if the host does not implement it. A boolean argument set
 * by newInstance decides during view setup whether the order-timing button starts disabled with
 * its message shown. Otherwise the button becomes a return-to-cart control for hotspot deliveries,
 * or it checks the FUTURE_ORDER remote flag on each tap.
 */
package com.bralenor.ordersettings.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.bralenor.android.sdk.common.AddressUtil
import com.bralenor.android.sdk.common.OrderUtil
import com.bralenor.common.kt.BaseFragment
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.factory.Factory
import com.bralenor.utils.FormatUtil
import com.bralenor.utils.setViewVisible
import com.vallerel.R
import com.vallerel.databinding.FragmentOrderSettingsInfoBinding

class OrderSettingsInfoFragment : BaseFragment() {

    private var _binding: FragmentOrderSettingsInfoBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var listener: OrderSettingsListener? = null

    override fun onAfterViews() {
        with(binding) {
            with(orderSettingsChangeOrderTiming) {
                // Compared with true, so a missing bundle or key counts as not disabled.
                if (arguments?.get(SHOW_FUTURE_ORDER_DISABLED_MSG) == true) {
                    isEnabled = false
                    orderSettingsTvFutureOrderDisabledMsg.setViewVisible()
                } else {
                    // For hotspot delivery the timing button is reused as a "return to cart"
                    // control. Its tap is sent to onReturnToCartClicked.
                    if (com.bralenor.ecommerce.order.util.OrderUtil.isDeliveryHotspotOrder(session)) {
                        orderSettingsEditAddress.visibility = View.GONE
                        setImage(R.drawable.ic_cross)
                        text = getString(R.string.return_to_cart)
                        setOnClickListener { listener?.onReturnToCartClicked() }
                    } else {
                        setOnClickListener {
                            // The flag is read on each tap and defaults to true. When it is off,
                            // the button disables itself and the host is told, so it can keep that
                            // state when the fragment is rebuilt.
                            if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.FUTURE_ORDER, true)) {
                                listener?.onChangeOrderTimingClicked()
                            } else {
                                isEnabled = false
                                orderSettingsTvFutureOrderDisabledMsg.setViewVisible()
                                listener?.onChangeOrderTimingDisabled()
                            }
                        }
                    }
                }
            }
            orderSettingsReturnToCart.setOnClickListener { listener?.onReturnToCartClicked() }
            orderSettingsIvServiceMethod.setImageResource(OrderUtil.getServiceMethodIconId(session))
        }
        setOrderSettingsView()
    }

    /**
     * Sets the address text by case: a hotspot delivery shows the hotspot name, any other delivery
     * shows the delivery address, and every other service method shows the store's full address.
     */
    private fun setOrderSettingsView() = with(session) {
        with(binding) {
            orderSettingsTvServiceMethod.setText(OrderUtil.getServiceMethodLabelFromId(session))
            orderSettingsTvAddress.text = when (orderData.serviceMethod) {
                ServiceMethod.DELIVERY ->
                    if (com.bralenor.ecommerce.order.util.OrderUtil.isDeliveryHotspotOrder(session)) {
                        orderData.deliveryHotspot.name
                    } else {
                        AddressUtil.getDeliveryAddressDescription(currentDeliveryAddress)
                    }

                else -> AddressUtil.getStoreCompleteAddress(storeProfile)
            }
            // A null or blank futureOrderTime is shown as ASAP; otherwise the formatted time is
            // inserted into the order_time string.
            orderSettingsTvOrderTime.text =
                if (orderData.futureOrderTime.isNullOrBlank()) getString(R.string.asap)
                else getString(R.string.order_time, FormatUtil.formatToDisplayDateTime(context, orderData.futureOrderTime))
            // Set even for hotspot orders, where onAfterViews has already hidden this button.
            orderSettingsEditAddress.setOnClickListener { listener?.onAddressEditClicked() }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? OrderSettingsListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOrderSettingsInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the binding, which holds the view tree, is not kept once the
        // view is gone.
        _binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    companion object {

        private const val SHOW_FUTURE_ORDER_DISABLED_MSG =
            "com.bralenor.ordersettings.fragments.SHOW_FUTURE_ORDER_DISABLED_MSG"

        /**
         * Create a new instance of OrderSettingsInfoFragment
         * @return a new instance of OrderSettingsInfoFragment
         */
        fun newInstance(showFutureOrderDisabledMsg: Boolean): OrderSettingsInfoFragment {
            val fragment = OrderSettingsInfoFragment()
            val bundle = bundleOf(SHOW_FUTURE_ORDER_DISABLED_MSG to showFutureOrderDisabledMsg)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Implemented by the host activity. Every method is called from a click listener set in
     * onAfterViews or setOrderSettingsView.
     */
    interface OrderSettingsListener {

        /**
         * Invoked by the OrderSettingsInfoFragment when the change order timing button is clicked.
         */
        fun onChangeOrderTimingClicked()

        /**
         * Invoked by the OrderSettingsInfoFragment when the change order timing button gets disabled.
         */
        fun onChangeOrderTimingDisabled()

        /**
         * Invoked by the OrderSettingsInfoFragment when the Address Edit Button is clicked.
         */
        fun onAddressEditClicked()

        /**
         * Invoked by the OrderSettingsInfoFragment when the return to cart button is clicked.
         */
        fun onReturnToCartClicked()
    }
}
