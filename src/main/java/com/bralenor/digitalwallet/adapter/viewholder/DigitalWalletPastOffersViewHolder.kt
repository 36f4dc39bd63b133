/*
 * Builds the past-offers row of the wallet list. bind sets the section title, then clears the card
 * container and inflates one card per offer, in list order. Each card header gets an upper-cased
 * title, a status label and a date, all in white. The card's accessibility order is applied before
 * the card joins the container. Every bind rebuilds the cards, so a recycled holder given a
 * shorter list keeps no leftover cards.
 */
package com.bralenor.digitalwallet.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.digitalwallet.adapter.accessibility.AccessibilityViewRoot
import com.bralenor.digitalwallet.adapter.accessibility.orderIn
import com.bralenor.digitalwallet.components.CollapsibleCardView
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO
import com.bralenor.digitalwallet.model.offer.Earned
import com.bralenor.digitalwallet.model.offer.Expired
import com.bralenor.digitalwallet.model.offer.Redeemed
import com.bralenor.views.custom.FontUtil
import com.vallerel.R

class DigitalWalletPastOffersViewHolder(
    private val context: Context,
    viewGroup: ViewGroup
) : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.dw_viewholder_past_offers, viewGroup, false)) {

    /**
     * Font index passed to FontUtil for all three header texts on each card; the section title
     * uses headerFontIndex instead.
     */
    private var pastOffersFontIndex = 0
    private val headerFontIndex = 8

    /**
     * Turns a dimension resource from pixels back into a whole dp count by dividing by density and
     * truncating; for example, 30px at density 2.0 gives 15.
     */
    private fun getDp(dimensionRes: Int): Int {
        val resources = context.resources
        return (resources.getDimension(dimensionRes)/resources.displayMetrics.density).toInt()
    }

    private fun setupHeader(header: PastOfferCard, context: Context, offer: DigitalWalletOfferVO) {
        header.view.findViewById<CollapsibleCardView>(R.id.cb_past_offers)
            .setupInitialBodyStateBehavior(true)
        header.view.findViewById<TextView>(R.id.tv_header_title).apply {
            text = offer.headerTitle?.uppercase()
            setTextColor(ContextCompat.getColor(context, R.color.white))
            FontUtil.applyDominosFont(context, pastOffersFontIndex, this)
        }
        header.view.findViewById<TextView>(R.id.tv_offer_status).apply {
            // title is a function of Context on the state; a null state or null title leaves the
            // text null.
            text = offer.offerState?.title?.invoke(context)
            setTextColor(ContextCompat.getColor(context, R.color.white))
            FontUtil.applyDominosFont(context, pastOffersFontIndex, this)
        }
        header.view.findViewById<TextView>(R.id.tv_offer_status_date).apply {
            // Only Redeemed, Expired and Earned states carry a date; any other state, including
            // null, shows an empty string.
            text = when (val offerState = offer.offerState) {
                is Redeemed -> offerState.date
                is Expired -> offerState.date
                is Earned -> offerState.date
                else -> ""
            }
            setTextColor(ContextCompat.getColor(context, R.color.white))
            FontUtil.applyDominosFont(context, pastOffersFontIndex, this)
        }
    }

    private fun setupPastOffers(context: Context, offers: List<DigitalWalletOfferVO>) {
        val parent = itemView.findViewById<LinearLayout>(R.id.past_offers_cards)
        // Existing cards are removed first, so each bind rebuilds the cards from the given
        // offers.
        parent.removeAllViews()
        if (parent.childCount <=0){
            offers.forEachIndexed { index, offer ->
                LayoutInflater.from(context).inflate(R.layout.dw_viewholder_past_offer_card, null).run {
                    PastOfferCard(this)
                }.let { pastOffersCard ->
                    val layoutParams =
                        ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // Only the first card sits flush with the top; with three offers, the
                            // spacing dimension is added above the second and third cards only.
                            setMargins(0, if (index == 0) 0 else getDp(R.dimen.bonus_challenge_past_offers_card_margin), 0, 0)
                        }
                    setupHeader(pastOffersCard, context, offer)
                    // Offers without an accessibilityOrder keep the card's default order.
                    offer.accessibilityOrder?.let { accessibilityOrder ->
                        accessibilityOrder.orderIn(AccessibilityViewRoot(pastOffersCard.view))
                    }
                    parent.addView(pastOffersCard.view, layoutParams)
                }
            }
        }
    }

    private fun setupTitle(context: Context) {
        itemView.findViewById<TextView>(R.id.tv_title).apply {
            text = context.getString(R.string.digital_wallet_past_offers_title)
            FontUtil.applyDominosFont(this.context, headerFontIndex, this)
        }
    }

    /**
     * Title first, then the cards; an empty list leaves the container with no cards.
     */
    fun bind(offer : List<DigitalWalletOfferVO>) {
        val context = this.context
        setupTitle(context)
        setupPastOffers(context, offer)
    }
}
