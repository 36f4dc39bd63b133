/*
 * Inflates a card that holds a LoyaltyNotEnrolledWidget. bind wraps the model's two callbacks in a
 * LoyaltyNotEnrolledWidgetContext and hands that to the widget.
 */
package com.bralenor.digitalwallet.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.digitalwallet.model.loyalty.products.DigitalWalletLoyaltyProductsNotEnrolledVO
import com.bralenor.loyalty.view.LoyaltyNotEnrolledWidget
import com.bralenor.loyalty.view.LoyaltyNotEnrolledWidgetContext
import com.vallerel.R

class DigitalWalletLoyaltyProductsNotEnrolledViewHolder(context: Context, viewGroup: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(context)
            .inflate(R.layout.view_digital_wallet_loyalty_products_not_enrolled, viewGroup, false)
    ) {

    fun bind(loyaltyNotEnrolledContext: DigitalWalletLoyaltyProductsNotEnrolledVO) {
        // onActivate and openTerms are passed through in this order, and the widget's bind decides
        // when each one is called.
        itemView.findViewById<LoyaltyNotEnrolledWidget>(R.id.loyalty_not_enrolled_widget).bind(
            LoyaltyNotEnrolledWidgetContext(
                loyaltyNotEnrolledContext.onActivate,
                loyaltyNotEnrolledContext.openTerms
            )
        )
    }
}
