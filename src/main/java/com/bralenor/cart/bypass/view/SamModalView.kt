/*
 * Renders an expandable panel that shows how and when the current order will be fulfilled, and
 * passes its button taps to a listener supplied by the caller. The host calls bind once to attach
 * the listener. It then calls updateSam whenever the session changes, and onExpanded or
 * onCollapsed as the panel toggles. updateSam first restores default states, then fills the title,
 * icons, timing text and address. It disables the timing button for some service methods and hands
 * the method-specific labels to setupDeliveryHotspot or setupCarryout. Address text comes from
 * getAddress, and several icon and label choices come from the shared functions in SamUtil.
 */
package com.bralenor.cart.bypass.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.android.sdk.common.AddressUtil
import com.bralenor.common.BaseLinearLayout
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.util.OrderUtil
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.factory.Factory
import com.bralenor.utils.FormatUtil
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewInvisible
import com.bralenor.utils.setViewVisible
import com.bralenor.views.custom.TextView

class SamModalView(context: Context, attributeSet: AttributeSet) : BaseLinearLayout(context, attributeSet) {

    /**
     * Each view is looked up lazily on first access, so it resolves only after the layout from
     * getLayoutId is in place. Despite their names, nowAddress and laterAddress hold whichever
     * timing or address text updateSam assigns to them.
     */
    private val nowAddress: TextView by lazy { getViewById(R.id.sam_order_time) as TextView }
    private val laterAddress: TextView by lazy { getViewById(R.id.sam_order_time_title) as TextView }
    private val closeBt by lazy { getViewById(R.id.sam_expanded_close) as ImageButton }
    private val changeSettings: TextView by lazy { getViewById(R.id.sam_change_service_method) as TextView }
    private val serviceMethodType: TextView by lazy { getViewById(R.id.sam_service_method_type) as TextView }
    private val bannerSamTitle: ConstraintLayout by lazy { getViewById(R.id.banner_sam_title) as ConstraintLayout }
    private val changeOrderTimeBt: Button by lazy { getViewById(R.id.sam_order_time_change_bt) as Button }
    private val disableIcon: ImageView by lazy { getViewById(R.id.sam_order_disable_icon) as ImageView }
    private val disableText: TextView by lazy { getViewById(R.id.sam_order_disable_text) as TextView }

    override fun getLayoutId(): Int {
        return R.layout.sam_modal_view
    }

    override fun onAfterViews() {

    }

    /**
     * Set by bind. The banner click handler installed by onCollapsed reads it at tap time, so bind
     * must run before that banner is tapped, or the lateinit access throws.
     */
    private lateinit var listener: SamModalClickListener

    /**
     * Wires each button to one listener callback. The banner handler set here is later cleared by
     * onExpanded and restored by onCollapsed.
     */
    fun bind(listener: SamModalClickListener) {
        this.listener = listener

        closeBt.setOnClickListener { listener.onCloseClicked() }
        bannerSamTitle.setOnClickListener { listener.onChangeClicked() }

        (getViewById(R.id.sam_modal_change_service_method) as Button).setOnClickListener { listener.onChangeServiceMethod() }
        (getViewById(R.id.sam_title_confirm_bt) as Button).setOnClickListener { listener.onConfirmClicked() }
        (getViewById(R.id.sam_title_address_change_bt) as Button).setOnClickListener { listener.onChangeAddressClicked() }
        (getViewById(R.id.sam_order_time_change_bt) as Button).setOnClickListener { listener.onOrderTimingClicked() }
    }

    /**
     * While expanded, the banner stops responding to taps and the close button becomes the way to
     * leave; onCollapsed reverses all three steps.
     */
    fun onExpanded() {
        changeSettings.setViewInvisible()
        closeBt.setViewVisible()
        bannerSamTitle.setOnClickListener(null)
    }

    fun onCollapsed() {
        closeBt.setViewGone()
        changeSettings.setViewVisible()
        bannerSamTitle.setOnClickListener {
            listener.onChangeClicked()
        }
    }

    /**
     * Greys out and disables the timing button and shows an explanation, whose inserted phrase
     * depends on isDhOrder. updateSam undoes each of these changes at its start.
     */
    private fun disableOrderTiming(isDhOrder: Boolean) {
        changeOrderTimeBt.isEnabled = false
        changeOrderTimeBt.setTextColor(ContextCompat.getColor(context, R.color.brand_disabled_grey))
        disableIcon.setViewVisible()
        disableText.setViewVisible()
        disableText.text =
            getString(
                R.string.menu_timing_all_disabled,
                getString(if (isDhOrder) R.string.dh_ineligible else R.string.carside_carryout)
            )
    }

    /**
     * Each call begins by resetting visibility, enablement and colour. This way a view left
     * disabled by an earlier call becomes usable again, unless the checks below disable it anew.
     */
    fun updateSam(session: MobileAppSession) {
        laterAddress.setViewGone()
        disableIcon.setViewGone()
        disableText.setViewGone()
        changeOrderTimeBt.isEnabled = true
        changeOrderTimeBt.setTextColor(ContextCompat.getColor(context, R.color.white))
        (getViewById(R.id.sam_service_method_title) as TextView).setText(getServiceMethodLabelSam(session))
        (getViewById(R.id.sam_service_method_icon) as ImageView).setImageResource(getServiceMethodIcon(session))

        // With a future time, the formatted time goes on the first line and the address moves to
        // the second, with newlines turned into spaces; for example "12 Main St\nSpringfield"
        // becomes "12 Main St Springfield". Without a future time, the first line joins the ASAP
        // text and the unmodified address, and the second line stays hidden from the reset above.
        if (StringUtil.isNotBlank(session.orderData.futureOrderTime)) {
            laterAddress.setViewVisible()

            val timeFormatted = FormatUtil.formatToDisplayDateTime(context, session.orderData.futureOrderTime)

            val address: String = StringUtil.replace(getAddress(session), "\n", " ").trim()
            nowAddress.text = timeFormatted
            (getViewById(R.id.sam_order_time_header_change_title) as TextView).text = timeFormatted
            laterAddress.text = address
        } else {
            nowAddress.text = getString(R.string.sam_order_asap_info) + " " + getAddress(session)
            (getViewById(R.id.sam_order_time_header_change_title) as TextView).text = getString(R.string.sam_when_is_your_order)
        }

        // Future ordering is unavailable for carside (unless enabled remotely) and for delivery hotspot orders
        if (session.orderData.serviceMethod == ServiceMethod.CARSIDE && !Factory.remoteConfiguration.isFeatureEnabled(
                ConfigKey.DCD_FUTURE_ORDER_ENABLE
            )
            || session.orderData.serviceMethod == ServiceMethod.DELIVERY && OrderUtil.isDeliveryHotspotOrder(session)
        ) {
            // Because && binds tighter than ||, the timing button is disabled for a carside order
            // when the remote flag is off, or for a delivery hotspot order. A carside order with
            // the flag on keeps the button enabled.
            disableOrderTiming(OrderUtil.isDeliveryHotspotOrder(session))
        }

        // Every delivery order, hotspot or not, takes the delivery layout; every other service
        // method takes the carryout layout.
        if (session.orderData.serviceMethod == ServiceMethod.DELIVERY) {
            setupDeliveryHotspot(OrderUtil.isDeliveryHotspotOrder(session))
        } else {
            setupCarryout(session)
        }

        (getViewById(R.id.sam_service_method_description) as TextView).text =
            getString(getServiceMethodDes(session))
        (getViewById(R.id.sam_service_method_description_icon) as ImageView)
            .setImageResource(getServiceMethodDesIconSam(session))

        (getViewById(R.id.sam_service_method_address_details) as TextView).text = getAddress(session)
    }

    /**
     * Picks the address source: the hotspot name for hotspot delivery, the delivery address
     * description for other delivery, and the store's full address for any non-delivery method.
     * SamWidgetView.getAddress makes the same choice.
     */
    private fun getAddress(session: MobileAppSession): String {
        return if (session.orderData.serviceMethod == ServiceMethod.DELIVERY) {
            if (OrderUtil.isDeliveryHotspotOrder(session)) {
                session.orderData.deliveryHotspot.name
            } else {
                AddressUtil.getDeliveryAddressDescription(session.currentDeliveryAddress)
            }
        } else {
            AddressUtil.getStoreCompleteAddress(session.storeProfile)
        }
    }

    /**
     * Returns a string resource id. Any method other than delivery or carside falls to the else
     * branch, where the drive-thru flag picks between the two carryout descriptions.
     */
    private fun getServiceMethodDes(session: MobileAppSession): Int {
        return when (session.orderData.serviceMethod) {
            ServiceMethod.DELIVERY -> if (OrderUtil.isDeliveryHotspotOrder(session)) R.string.sam_delivery_hotspot_description else R.string.sam_delivery_description
            ServiceMethod.CARSIDE -> R.string.sam_carside_description
            else -> if (session.orderData.isDriveThruCarryoutOrder) R.string.sam_drive_thru_description else R.string.sam_carryout_description
        }
    }

    /**
     * Uses the same branching as getServiceMethodDes and returns the large icon shown beside the
     * title.
     */
    private fun getServiceMethodIcon(session: MobileAppSession): Int {
        return when (session.orderData.serviceMethod) {
            ServiceMethod.DELIVERY -> if (OrderUtil.isDeliveryHotspotOrder(session)) R.drawable.ic_delivery_hotspot else R.drawable.ic_delivery
            ServiceMethod.CARSIDE -> R.drawable.ic_carside
            else -> if (session.orderData.isDriveThruCarryoutOrder) R.drawable.ic_drive_thru else R.drawable.ic_carryout
        }
    }

    /**
     * Hides the carryout type label and labels the address button to offer switching to carryout.
     * isDh changes only the section title.
     */
    private fun setupDeliveryHotspot(isDh: Boolean) {
        serviceMethodType.setViewGone()

        (getViewById(R.id.sam_service_method_description_title) as TextView).text =
            getString(if (isDh) R.string.deliver_to_this_hotspot else R.string.delivery_address)
        (getViewById(R.id.sam_service_method_address_title) as TextView).text =
            getString(R.string.sam_deliver_to)

        (getViewById(R.id.sam_modal_service_method_icon) as ImageView).setImageResource(R.drawable.ic_delivery_18_dp)
        (getViewById(R.id.sam_title_address_change_bt) as Button).text =
            context.getText(R.string.use_carryout_instead)
    }

    /**
     * Shows the type label, where carside takes priority over the drive-thru flag, and labels the
     * address button to offer switching to delivery.
     */
    private fun setupCarryout(session: MobileAppSession) {
        serviceMethodType.setViewVisible()
        (getViewById(R.id.sam_service_method_description_title) as TextView).text =
            getString(R.string.this_store)
        (getViewById(R.id.sam_service_method_address_title) as TextView).text =
            getString(R.string.sam_pick_up_from)

        serviceMethodType.text = if (session.orderData.serviceMethod == ServiceMethod.CARSIDE) {
            getString(R.string.carside_carryout)
        } else if (session.orderData.isDriveThruCarryoutOrder) {
            getString(R.string.dt_carryout)
        } else {
            getString(R.string.inside_carryout)
        }

        (getViewById(R.id.sam_modal_service_method_icon) as ImageView).setImageResource(R.drawable.ic_store_18_dp)
        (getViewById(R.id.sam_title_address_change_bt) as Button).text =
            context.getText(R.string.use_delivery_instead)
    }

    /**
     * Holds one callback for each tappable element wired in bind. onChangeClicked comes from the
     * banner, which responds only while no onExpanded call has cleared its handler.
     */
    interface SamModalClickListener {
        fun onCloseClicked()
        fun onChangeClicked()
        fun onConfirmClicked()
        fun onOrderTimingClicked()
        fun onChangeServiceMethod()
        fun onChangeAddressClicked()
    }
}
