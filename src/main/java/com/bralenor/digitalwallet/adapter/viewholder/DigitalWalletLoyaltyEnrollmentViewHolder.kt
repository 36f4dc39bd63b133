/*
 * Binds a DigitalWalletLoyaltyEnrollmentVO to one RecyclerView row with a header image, a title,
 * an HTML description and an enroll button. On every bind the title, description and button are
 * made visible and the button is enabled. This undoes any hidden or disabled state a reused holder
 * may carry. The button label is a fixed string resource, while its click goes to the model's
 * onClick. Some setup helpers return their view, but bind ignores those results.
 */
package com.bralenor.digitalwallet.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.bralenor.digitalwallet.R
import com.bralenor.digitalwallet.model.loyalty.DigitalWalletLoyaltyEnrollmentVO
import com.bralenor.views.custom.FontUtil

class DigitalWalletLoyaltyEnrollmentViewHolder(private val context: Context, viewGroup: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater
        .from(context)
        .inflate(R.layout.layout_digital_wallet_loyalty_enrollment_items, viewGroup, false)
) {

    /**
     * Each call finds the views again through findViewById, because the holder caches no view
     * references.
     */
    fun bind(loyaltyEnrollment: DigitalWalletLoyaltyEnrollmentVO) {
        setupHeader(loyaltyEnrollment, context)
        setupTitle(loyaltyEnrollment, context)
        setupDescription(loyaltyEnrollment, context)
        setupButton(loyaltyEnrollment, context)
    }

    private fun setupHeader(
        loyaltyEnrollmentViewObject: DigitalWalletLoyaltyEnrollmentVO,
        context: Context
    ): ImageView {
        return itemView.findViewById<ImageView>(R.id.ivLoyaltyHeader).apply {
            setImageDrawable(loyaltyEnrollmentViewObject.header(context))
        }
    }

    private fun setupTitle(loyaltyEnrollmentViewObject: DigitalWalletLoyaltyEnrollmentVO, context: Context) {
        itemView.findViewById<TextView>(R.id.tvLoyaltyTitle).apply {
            visible()
            text = loyaltyEnrollmentViewObject.title(context)
        }
    }

    private fun setupDescription(loyaltyEnrollmentViewObject: DigitalWalletLoyaltyEnrollmentVO, context: Context): TextView {
        return itemView.findViewById<TextView>(R.id.tvLoyaltyDescription).apply {
            visible()
            // The legacy HTML mode renders the model's markup as styled text rather than raw tags.
            text = HtmlCompat.fromHtml(loyaltyEnrollmentViewObject.description(context), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    private fun setupButton(loyaltyEnrollmentViewObject: DigitalWalletLoyaltyEnrollmentVO, context: Context): Button {
        return itemView.findViewById<Button>(R.id.buttonByoApplePayEnroll).apply {
            visible()
            // The enabled state is forced rather than read from the model, so this row's button is
            // always clickable after bind.
            isEnabled = true
            setOnClickListener { loyaltyEnrollmentViewObject.onClick() }
            // The font is applied on each bind, after the click listener is set, and before the
            // label from R.string.buttonEnrollNow.
            FontUtil.applyDominosFont(this)
            text = context.getString(R.string.buttonEnrollNow)
        }
    }

    /**
     * This is a private extension, so it is visible only inside this holder.
     */
    private fun View.visible() {
        visibility = View.VISIBLE
    }
}
