/*
 * Holds one inflated loyalty product row and binds a LoyaltyProduct to it. The title and image are
 * set only when present, and a tap anywhere on the row calls the product's applyCoupon with its
 * own coupon.
 */
package com.bralenor.loyalty.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bralenor.loyalty.model.LoyaltyProduct
import com.bralenor.utils.ImageManagerCDN
import com.bralenor.views.custom.TextView
import com.vallerel.R

/**
 * The parent is used only for layout params; the RecyclerView attaches the row itself.
 */
class LoyaltyProductViewHolder(context: Context, viewGroup: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(context).inflate(
        R.layout.view_loyalty_product,
        viewGroup,
        false
    )
) {

    private fun setupApplyClick(
        loyaltyProduct: LoyaltyProduct,
        view: View?
    ) {
        view?.setOnClickListener { loyaltyProduct.applyCoupon(loyaltyProduct.coupon) }
    }

    private fun setupImage(
        imageUrl: String,
        view: View?
    ) = ImageManagerCDN.addImageFromUrl(
        view?.findViewById<ImageView>(R.id.loyalty_product_image), imageUrl
    )

    private fun setupName(
        name: String,
        view: View
    ) {
        view.findViewById<TextView>(R.id.loyalty_product_title).text = name
    }

    /**
     * A null name or image leaves whatever that recycled row already shows in place.
     */
    fun bind(product: LoyaltyProduct) {
        product.name?.let {
            setupName(it, itemView)
        }

        product.image?.let {
            setupImage(it, itemView)
        }

        // The listener is replaced on every bind, so a tap applies the coupon of the product bound
        // most recently.
        setupApplyClick(product, itemView)
    }
}
