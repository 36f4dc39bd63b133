/*
 * Shows a fixed list of service methods as rows, each with an icon, label and description chosen
 * by three private `when` lookups, and reports a tapped row's method through clickListener.
 * onBindViewHolder tells each holder whether it is the last row so its divider can be hidden, and
 * the holder compares the row's method with selectedServiceMethod to show the selection marker.
 * Any method other than the four named ones falls back to the pick-up label, icon and description.
 */
package com.bralenor.cart.bypass.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.R
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.bralenor.views.custom.TextView

/**
 * Both the list and the selected method are read-only, so the rows always reflect what was passed
 * at construction.
 */
class SamServiceMethodsAdapter(
    private val serviceMethodsList: List<ServiceMethod>,
    private val selectedServiceMethod: ServiceMethod,
    val clickListener: (ServiceMethod) -> Unit
) : RecyclerView.Adapter<SamServiceMethodsAdapter.ServiceMethodHolder>() {

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceMethodHolder = ServiceMethodHolder(LayoutInflater.from(parent.context).inflate(R.layout.sam_service_method_item, parent, false))

    override fun getItemCount(): Int = serviceMethodsList.size

    override fun onBindViewHolder(holder: ServiceMethodHolder, position: Int) {
        // For four methods lastIndex is 3, so only position 3 gets isLastItem true; an empty list
        // binds nothing.
        holder.bind(serviceMethodsList[position], position == serviceMethodsList.lastIndex, clickListener)
    }

    /**
     * Inner so that bind can read the adapter's selectedServiceMethod.
     */
    inner class ServiceMethodHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(serviceMethod: ServiceMethod, isLastItem: Boolean, clickListener: (ServiceMethod) -> Unit) {
            // The listener covers the whole row, so a tap anywhere on it reports this row's
            // method.
            itemView.setOnClickListener { clickListener(serviceMethod) }
            itemView.findViewById<ImageView>(R.id.sam_service_method_icon).setImageResource(getServiceMethodIcon(serviceMethod))
            itemView.findViewById<TextView>(R.id.sam_service_method_label).text = itemView.context.getString(getServiceMethodLabel(serviceMethod))
            itemView.findViewById<TextView>(R.id.sam_service_method_description).text = itemView.context.getString(getServiceMethodDes(serviceMethod))
            if (isLastItem) itemView.findViewById<View>(R.id.sam_service_method_item_divider_dv).setViewGone()
            // The marker is only ever made visible here; no branch hides it.
            if (serviceMethod == selectedServiceMethod){
                itemView.findViewById<View>(R.id.sam_service_method_ln_selected).setViewVisible()
            }
        }
    }

    /**
     * The else branch covers every ServiceMethod not listed, giving it the pick-up label.
     */
    private fun getServiceMethodLabel(serviceMethod: ServiceMethod): Int = when (serviceMethod) {
        ServiceMethod.DELIVERY -> R.string.lbl_delivery
        ServiceMethod.DRIVE_THRU -> R.string.lbl_drive_thru
        ServiceMethod.CARSIDE -> R.string.lbl_carside
        ServiceMethod.HOTSPOT -> R.string.lbl_pick_up_hotspot
        else -> R.string.lbl_pick_up
    }

    @DrawableRes
    private fun getServiceMethodIcon(serviceMethod: ServiceMethod): Int = when (serviceMethod) {
        ServiceMethod.DELIVERY -> R.drawable.ic_sam_delivery
        ServiceMethod.DRIVE_THRU -> R.drawable.ic_sam_drive_thru
        ServiceMethod.CARSIDE -> R.drawable.ic_sam_carside
        ServiceMethod.HOTSPOT -> R.drawable.ic_sam_hotspot
        else -> R.drawable.ic_sam_pick_up
    }

    private fun getServiceMethodDes(serviceMethod: ServiceMethod): Int = when (serviceMethod) {
        ServiceMethod.DELIVERY -> R.string.sam_service_method_delivery
        ServiceMethod.DRIVE_THRU -> R.string.sam_service_method_drive_thru
        ServiceMethod.CARSIDE -> R.string.sam_service_method_carside
        ServiceMethod.HOTSPOT -> R.string.sam_service_method_hotspot
        else -> R.string.sam_service_method_pick_up
    }
}
