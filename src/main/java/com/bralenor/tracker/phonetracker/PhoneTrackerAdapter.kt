/*
 * Shows tracked orders as a list of three-line rows, each with the order description, the
 * completion date and the store address. The adapter keeps its own list, which updatedOrderItems
 * replaces as a whole before every row is redrawn. onBindViewHolder hands each row's OrderItem to
 * ItemViewHolder.bind, and a tap on a row passes that item to clickListener.
 */
package com.bralenor.tracker.phonetracker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallerel.databinding.RelativeTextTripleBinding
import java.text.DateFormat

class PhoneTrackerAdapter(val clickListener: (OrderItem) -> Unit) :
    RecyclerView.Adapter<PhoneTrackerAdapter.ItemViewHolder>() {

    /**
     * Filled only by updatedOrderItems, which copies the given elements in, so later changes to
     * the caller's list do not reach the adapter.
     */
    private val displayList = ArrayList<OrderItem>()

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(displayList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            RelativeTextTripleBinding.inflate(
                LayoutInflater.from(parent.context),
                null,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return displayList.size
    }

    fun updatedOrderItems(newOrderItems: List<OrderItem>?) {
        // Clearing first means a null or empty argument leaves the list empty rather than keeping
        // the old rows.
        displayList.clear()
        if (!newOrderItems.isNullOrEmpty()) {
            displayList.addAll(newOrderItems)
        }
        // Every row is redrawn, since no diff is worked out between the old and new lists.
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(val binding: RelativeTextTripleBinding) :
        RecyclerView.ViewHolder(binding.rootLayout) {

        fun bind(item: OrderItem) {
            binding.thirdText.text = item.storeProfile.addressDescription
            binding.firstText.text = item.trackerOrderInfo.orderDescription
            // The date is cleared when no completion time is present, otherwise shown in the
            // default locale's date format.
            binding.secondText.text = item.trackerOrderInfo.orderTakeCompleteTime?.let {
                DateFormat.getDateInstance().format(it)
            } ?: ""

            // Set again on every bind, so a recycled row reports the item it now shows, not the
            // one it showed before.
            containerView.setOnClickListener {
                clickListener(item)
            }
        }

        val containerView: View
            get() = binding.rootLayout
    }
}
