/*
 * Builds a list of alternative service methods from the order's current service method and the
 * store profile, as rows in a vertical LinearLayout created in code. onCreateView only creates the
 * empty container, and onAfterViews fills it, so the container must exist before rows are added. A
 * delivery-type or carside choice goes to the host through the listener that onAttach picked up. A
 * carryout-to-carside or carside-to-carryout choice first writes the new method into the session's
 * order data and then tells the host.
 */
package com.bralenor.ordersettings.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bralenor.android.sdk.common.StoreUtil
import com.bralenor.common.kt.BaseFragment
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.vallerel.R
import com.vallerel.databinding.InflatedImageTextBinding

/**
 * Order settings' choice of another service method: a delivery order can switch to carryout, a carryout
 * order to delivery, and between carryout in the store and carside. Each row (icon and label) tells the
 * host activity through [SwapServiceListener].
 */
class SwapServiceMethodFragment : BaseFragment() {

    interface SwapServiceListener {
        fun onCarryoutServiceMethodSelected()
        fun onDeliveryServiceMethodSelected()
        fun onOtherCarryoutMethodSelected()
    }

    private var listener: SwapServiceListener? = null
    private lateinit var container: LinearLayout

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement SwapServiceListener leaves this null; rows still appear,
        // but taps that only call the listener do nothing.
        listener = context as? SwapServiceListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The parameter named container shadows the field, so this. is needed to store the new
        // layout in the field; the parent ViewGroup passed in is not used.
        this.container = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        return this.container
    }

    override fun onAfterViews() {
        // Clearing first means a second call rebuilds the rows instead of appending duplicates.
        container.removeAllViews()
        // Only the methods the store takes are offered
        val storeProfile = session.storeProfile
        val carryout = StoreUtil.isCarryOutAvailable(storeProfile)
        val delivery = StoreUtil.isDeliveryAvailable(storeProfile)
        // If the store offers neither matching method, no row is added and the screen stays empty.
        when (session.orderData.serviceMethod) {
            ServiceMethod.DELIVERY, ServiceMethod.HOTSPOT, ServiceMethod.DELIVER_TO_ME ->
                if (carryout) addRow(R.drawable.ic_carryout, R.string.service_method_carryout_label) { listener?.onCarryoutServiceMethodSelected() }
            ServiceMethod.CARSIDE -> {
                if (delivery) addRow(R.drawable.ic_delivery, R.string.service_method_delivery_label) { listener?.onDeliveryServiceMethodSelected() }
                // This row switches from carside back to plain carryout inside this fragment,
                // unlike the delivery row, which is left to the host.
                if (carryout) addRow(R.drawable.ic_store, R.string.service_method_carryout_label) { switchCarryoutMethod(ServiceMethod.CARRYOUT) }
            }
            else -> {
                if (delivery) addRow(R.drawable.ic_delivery, R.string.service_method_delivery_label) { listener?.onDeliveryServiceMethodSelected() }
                if (StoreUtil.isDriveUpCarryoutAvailable(storeProfile)) {
                    addRow(R.drawable.ic_car, R.string.service_method_carside_label) { switchCarryoutMethod(ServiceMethod.CARSIDE) }
                }
            }
        }
    }

    private fun switchCarryoutMethod(serviceMethod: ServiceMethod) {
        // The session is updated before the host is told, so the host already sees the new method
        // when its callback runs.
        session.orderData.serviceMethod = serviceMethod
        listener?.onOtherCarryoutMethodSelected()
    }

    private fun addRow(iconRes: Int, labelRes: Int, onClick: () -> Unit) {
        // The row is inflated with no parent and is attached only by the addView below.
        val row = InflatedImageTextBinding.inflate(LayoutInflater.from(context))
        row.iconImage.setImageResource(iconRes)
        row.labelText.text = getString(labelRes)
        row.rootView.setOnClickListener { onClick() }
        container.addView(row.rootView)
    }
}
