package com.bralenor.tracker.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallerel.R

/**
 * The minutes-before-arrival choices of the GPS opt-in bottom sheet (tracker.fragment.GpsOptInBottomSheet): one row
 * per minute value; a tap hands the value on as it stands in the list.
 */
class GpsOptInBottomSheetAdapter(
    private val minutesList: List<String>,
    private val onMinuteSelected: (String) -> Unit
) : RecyclerView.Adapter<GpsOptInBottomSheetAdapter.MinuteViewHolder>() {

    class MinuteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val minuteText: TextView = view.findViewById(R.id.gps_opt_item_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MinuteViewHolder =
        MinuteViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_gps_opt_item, parent, false))

    override fun onBindViewHolder(holder: MinuteViewHolder, position: Int) {
        val minute = minutesList[position]
        holder.minuteText.text = holder.itemView.context.getString(R.string.gps_opt_in_minutes_item, minute)
        holder.itemView.setOnClickListener { onMinuteSelected(minute) }
    }

    override fun getItemCount(): Int = minutesList.size
}
