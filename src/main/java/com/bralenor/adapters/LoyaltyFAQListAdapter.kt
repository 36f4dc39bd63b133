/*
 * Shows one more row than there are questions. Positions below items.size bind a question, and the
 * final position binds the opt-out row with its label and listener. Every row uses the same view
 * type and LoyaltyFAQRowView, so a recycled row can be rebound either way. For example, 4
 * questions give 5 rows, and position 4 is the opt-out row.
 */
package com.bralenor.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.android.sdk.core.models.loyalty.LoyaltyFAQ
import com.bralenor.views.LoyaltyFAQRowView
import com.vallerel.R

/**
 * The rewards FAQ list (LoyaltyFAQFragment): one expandable row per question, then the row to leave the program.
 */
class LoyaltyFAQListAdapter(
    private val context: Context?,
    private val optOutListener: LoyaltyFAQRowView.LoyaltyOptOutListener?,
    private val items: List<LoyaltyFAQ>,
) : RecyclerView.Adapter<LoyaltyFAQListAdapter.RowHolder>() {

    class RowHolder(val row: LoyaltyFAQRowView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LoyaltyFAQRowView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        if (position < items.size) {
            holder.row.bind(items[position])
        } else {
            holder.row.bindOptOut(holder.row.context.getString(R.string.loyalty_opt_out), optOutListener)
        }
    }

    /**
     * The extra row keeps the opt-out entry even with no questions, where the count is 1.
     */
    override fun getItemCount(): Int = items.size + 1
}
