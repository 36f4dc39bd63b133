/*
 * Adapts a fixed list of products to a RecyclerView with one view type. Each holder is built from
 * the stored context and bound by position.
 */
package com.bralenor.loyalty.view

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bralenor.loyalty.model.LoyaltyProduct

class LoyaltyProductsAdapter(
    private val context: Context,
    private val products: List<LoyaltyProduct>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = products.size

    /**
     * The cast holds because onCreateViewHolder creates only this holder type.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as LoyaltyProductViewHolder).bind(products[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = LoyaltyProductViewHolder(context, parent)
}
