package com.bralenor.reorders.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.R
import com.bralenor.android.sdk.common.DateFormatUtil
import com.bralenor.ecommerce.order.models.order.EasyOrder
import com.bralenor.ecommerce.order.models.order.HistoricalOrder
import com.bralenor.reorders.view.HistoricalProductReorderView
import com.bralenor.reorders.view.ReorderPaymentServiceView
import com.bralenor.views.custom.FontUtil
import com.bralenor.views.custom.TextView

/**
 * The adapter used for the [RecentOrdersFragment]
 * @param recentOrderList The list of recent orders to show in the recycler view.
 * @param easyOrder The user's easy order.
 * @param clickListener A function which is called when the reorder button is clicked on an item.
 */
class ReorderRecentOrdersAdapter(
    private val recentOrderList: List<HistoricalOrder>,
    private val easyOrder: EasyOrder?,
    val clickListener: (HistoricalOrder) -> Unit
) :
    RecyclerView.Adapter<ReorderRecentOrdersAdapter.ItemViewHolder>() {

    override fun getItemCount(): Int {
        return recentOrderList.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(recentOrderList[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder =
        ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_your_orders_recent_order,
                parent,
                false
            ),
            parent.context
        )

    /**
     * An inner ViewHolder class which binds the order to the viewItem.
     */
    inner class ItemViewHolder(private val orderView: View, private val context: Context) :
        RecyclerView.ViewHolder(orderView) {

        /**
         * Binds the HistoricalOrder to the view.
         */
        private fun HistoricalOrder.bindOrder() {
            // The same view type shows either the service method or the payment, depending on
            // which bind call is made for it.
            orderView.findViewById<ReorderPaymentServiceView>(R.id.historical_order_service_info)
                .bindServiceMethod(this)
            orderView.findViewById<ReorderPaymentServiceView>(R.id.historical_order_payment_info)
                .bindPayment(this)
            // create an order view for each product item.
            val historicalOrderProductContainer =
                orderView.findViewById<LinearLayout>(R.id.historical_order_products_container)
            // Views are recycled, so the product rows left from a previous order must be removed
            // before this order's rows are added.
            historicalOrderProductContainer.removeAllViews()
            // Only products with a non-negative status get a row; any product with a negative
            // status is left out of the list.
            products.filter { it.status >= 0 }.forEach {
                historicalOrderProductContainer.addView(
                    HistoricalProductReorderView(historicalOrderProductContainer.context).apply { bind(it) }
                )
            }
        }

        /**
         * Binds the menu item to the view.
         * @param order The HistoricalOrder to bind.
         * @param position In what position the item was in the RecyclerView.
         */
        fun bind(order: HistoricalOrder, position: Int) {
            // If the 0th position has the easy order which was added to the front.
            if (position == 0 && easyOrder != null) {
                // An easy order whose nickname is blank or only whitespace shows the default easy
                // order title instead.
                orderView.findViewById<TextView>(R.id.historical_order_date).text =
                    easyOrder.nickname.takeIf { it.isNotBlank() } ?: context.getString(R.string.title_easy_order)
                // This block is made visible here and hidden again for every other row, so a
                // recycled holder does not show it for a later row.
                orderView.findViewById<LinearLayout>(R.id.historical_order_easy_order_text_block).visibility =
                    View.VISIBLE // set the order as an easy order
                // At position 0 the easy order's own details are bound rather than those of the
                // list item at that slot, although the reorder button still passes the list item.
                easyOrder.bindOrder()
            } else {
                // The business date is read as "yyyy-MM-dd" and shown as, for example, "Tue |
                // 03/05/2024".
                orderView.findViewById<TextView>(R.id.historical_order_date).text =
                    DateFormatUtil.formatDate(order.businessDate, "yyyy-MM-dd", "EEE | MM/dd/yyyy")
                orderView.findViewById<LinearLayout>(R.id.historical_order_easy_order_text_block).visibility =
                    View.GONE
                order.bindOrder()
            }

            // bind the reorder button
            orderView.findViewById<Button>(R.id.recent_order_reorder_button).apply {
                FontUtil.applyDominosFont(this)
                // The listener is replaced on every bind, so a recycled holder always reports the
                // order it currently shows.
                setOnClickListener { clickListener(order) }
            }
        }
    }
}
