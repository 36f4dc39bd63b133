/*
 * Shows a fixed list of AppData in a RecyclerView. Each row is an AppPickerLayout built with the
 * given listener and bound to the app at its position.
 */
package com.bralenor.storecheckin.duc.dialogs.picker

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class AppPickerAdapter(
    private val listener: AppPickerLayout.AppPickerLayoutListener,
    private val appList: ArrayList<AppData>,
) :
    RecyclerView.Adapter<AppPickerAdapter.AppPickerViewHolder>() {

  inner class AppPickerViewHolder(itemView: AppPickerLayout) : RecyclerView.ViewHolder(itemView)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppPickerViewHolder {
    return AppPickerViewHolder(AppPickerLayout(listener, parent.context))
  }

  /**
   * This cast holds because onCreateViewHolder always wraps an AppPickerLayout.
   */
  override fun onBindViewHolder(holder: AppPickerViewHolder, position: Int) {
    (holder.itemView as AppPickerLayout).bind(appList[position])
  }

  override fun getItemCount(): Int = appList.size
}
