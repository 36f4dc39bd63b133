/*
 * Drives a RecyclerView from a fixed list of wallet feed elements and picks a row layout from each
 * element's runtime type. getItemViewType maps an element to an integer constant through
 * viewTypeOf, and onCreateViewHolder turns that constant into a view holder. onBindViewHolder then
 * gets the element back by casting it to the type that holder expects. Section wrappers are
 * unwrapped both when choosing the type and when binding, so a wrapped item is shown as its inner
 * item. The list is only read by index and is never changed here.
 */
package com.bralenor.digitalwallet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.digitalwallet.adapter.viewholder.DigitalWalletBonusChallengeViewHolder
import com.bralenor.digitalwallet.adapter.viewholder.DigitalWalletDominosDropsViewHolder
import com.bralenor.digitalwallet.adapter.viewholder.DigitalWalletEmergencyPizzaCardViewHolder
import com.bralenor.digitalwallet.adapter.viewholder.DigitalWalletEmptyWalletViewHolder
import com.bralenor.digitalwallet.adapter.viewholder.DigitalWalletLoyaltyProductsNotEnrolledViewHolder
import com.bralenor.digitalwallet.adapter.viewholder.DigitalWalletLoyaltyProductsViewHolder
import com.bralenor.digitalwallet.adapter.viewholder.DigitalWalletOfferCardViewHolder
import com.bralenor.digitalwallet.adapter.viewholder.DigitalWalletOffersFooterViewHolder
import com.bralenor.digitalwallet.adapter.viewholder.DigitalWalletOptionViewHolder
import com.bralenor.digitalwallet.adapter.viewholder.DigitalWalletPastOffersViewHolder
import com.bralenor.digitalwallet.adapter.viewholder.DigitalWalletWelcomeBannerViewHolder
import com.bralenor.digitalwallet.model.DigitalWalletFeedElement
import com.bralenor.digitalwallet.model.bonuschallenge.DigitalWalletBonusChallengeVO
import com.bralenor.digitalwallet.model.dominosdrop.DigitalWalletDominosDropsVO
import com.bralenor.digitalwallet.model.emptywallet.DigitalWalletEmptyWalletVO
import com.bralenor.digitalwallet.model.loyalty.products.DigitalWalletLoyaltyProductsNotEnrolledVO
import com.bralenor.digitalwallet.model.loyalty.products.DigitalWalletProductsVO
import com.bralenor.digitalwallet.model.offer.DigitalWalletFooter
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO
import com.bralenor.digitalwallet.model.option.DigitalWalletOptionVO
import com.bralenor.digitalwallet.model.pastoffers.DigitalWalletPastOffersVO
import com.bralenor.digitalwallet.model.section.DigitalWalletSectionVO
import com.bralenor.digitalwallet.model.welcomebanner.DigitalWalletWelcomeBannerVO
import com.vallerel.databinding.ViewDigitalWalletEmergencyPizzaBinding

/**
 * context is passed to holder constructors and to LayoutInflater. list is indexed directly, so
 * every position RecyclerView asks for must be below list.size.
 */
class DigitalWalletAdapter(
    private val context: Context,
    private val list: List<DigitalWalletFeedElement>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    /**
     * For example, an offer whose id is EMG2 gives 10, and any other offer gives 0.
     */
    override fun getItemViewType(position: Int): Int {
        val sectionVo = list[position]
        return viewTypeOf(sectionVo)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's class, not on the view type. Each branch casts list[position]
        // to the type that viewTypeOf mapped to that holder's view type, so these casts and
        // viewTypeOf must change together. DigitalWalletOffersFooterViewHolder has no branch, so
        // footer rows get no bind call.
        when (holder) {
            is DigitalWalletOfferCardViewHolder -> {
                holder.bind(list[position] as DigitalWalletOfferVO)
            }

            is DigitalWalletEmergencyPizzaCardViewHolder -> {
                // Emergency pizza cards are also DigitalWalletOfferVO. Only the id check in
                // viewTypeOf separates them from ordinary offer cards.
                holder.bind(list[position] as DigitalWalletOfferVO)
            }

            is DigitalWalletPastOffersViewHolder -> {
                // This holder receives only the offers list of the past-offers element, not the
                // element itself.
                holder.bind((list[position] as DigitalWalletPastOffersVO).offers)
            }

            is DigitalWalletEmptyWalletViewHolder -> {
                holder.bind(list[position] as DigitalWalletEmptyWalletVO)
            }

            is DigitalWalletOptionViewHolder -> {
                holder.bind(list[position] as DigitalWalletOptionVO)
            }

            is DigitalWalletWelcomeBannerViewHolder -> {
                val sectionVo = list[position]
                // The welcome banner, loyalty products and not-enrolled branches accept either the
                // item itself or a DigitalWalletSectionVO that wraps it, because sectionedCast
                // unwraps the section first.
                holder.bind(sectionedCast<DigitalWalletWelcomeBannerVO>(sectionVo))
            }

            is DigitalWalletLoyaltyProductsViewHolder -> {
                val sectionVo = list[position]
                holder.bind(sectionedCast<DigitalWalletProductsVO>(sectionVo))
            }

            is DigitalWalletLoyaltyProductsNotEnrolledViewHolder -> {
                val sectionVo = list[position]
                holder.bind(sectionedCast<DigitalWalletLoyaltyProductsNotEnrolledVO>(sectionVo))
            }

            is DigitalWalletBonusChallengeViewHolder -> {
                holder.bind(list[position] as DigitalWalletBonusChallengeVO)
            }

            is DigitalWalletDominosDropsViewHolder -> {
                holder.bind(list[position] as DigitalWalletDominosDropsVO)
            }
        }
    }

    /**
     * Any view type without a case, EMPTY_WALLET (3) among them, falls through to the empty-wallet
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            OFFER_VIEW_TYPE -> DigitalWalletOfferCardViewHolder(context, parent)
            PAST_OFFER_VIEW_TYPE -> DigitalWalletPastOffersViewHolder(context, parent)
            OPTION -> DigitalWalletOptionViewHolder(context, parent)
            WELCOME_BANNER -> DigitalWalletWelcomeBannerViewHolder(context, parent)
            LOYALTY_PRODUCTS -> DigitalWalletLoyaltyProductsViewHolder(context, parent)
            LOYALTY_PRODUCTS_NOT_ENROLLED -> DigitalWalletLoyaltyProductsNotEnrolledViewHolder(
                context,
                parent
            )
            // This is the one holder built from an inflated view binding instead of (context,
            // parent). attachToParent is false because RecyclerView attaches rows itself.
            EMERGENCY_PIZZA_TYPE -> DigitalWalletEmergencyPizzaCardViewHolder(
                ViewDigitalWalletEmergencyPizzaBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
            WALLET_FOOTER -> DigitalWalletOffersFooterViewHolder(context, parent)
            BONUS_CHALLENGE -> DigitalWalletBonusChallengeViewHolder(context, parent)
            DOMINOS_DROPS -> DigitalWalletDominosDropsViewHolder(context, parent)
            else -> DigitalWalletEmptyWalletViewHolder(context, parent)
        }

    /**
     * A generic solution to check if there is a section in [DigitalWalletSectionVO] and returns the actual object
     */
    private fun <T> sectionedCast(sectionable: DigitalWalletFeedElement): T =
        when (sectionable) {
            is DigitalWalletSectionVO -> sectionable.item
            else -> sectionable
        } as T


    /**
     * Gets the view type of a DigitalWalletFeedElement; for a section VO, the view type of its item is used.
     */
    private fun viewTypeOf(element: DigitalWalletFeedElement): Int {
        // A section recurses into its item, so the type comes from the element that the section
        // wraps. For example, a section holding a DigitalWalletProductsVO gives 8. Within the
        // when, the first matching is-check wins.
        return when (element) {
            is DigitalWalletOfferVO -> {
                // Offers are split by exact id: EMG2 selects the emergency pizza layout (10), and
                // any other id selects the standard offer card (0).
                if (element.id == "EMG2") {
                    EMERGENCY_PIZZA_TYPE
                } else {
                    OFFER_VIEW_TYPE
                }
            }
            is DigitalWalletPastOffersVO -> PAST_OFFER_VIEW_TYPE
            is DigitalWalletOptionVO -> OPTION
            is DigitalWalletWelcomeBannerVO -> WELCOME_BANNER
            is DigitalWalletProductsVO -> LOYALTY_PRODUCTS
            is DigitalWalletLoyaltyProductsNotEnrolledVO -> LOYALTY_PRODUCTS_NOT_ENROLLED
            is DigitalWalletSectionVO -> viewTypeOf(element.item)
            is DigitalWalletFooter -> WALLET_FOOTER
            is DigitalWalletBonusChallengeVO -> BONUS_CHALLENGE
            is DigitalWalletDominosDropsVO -> DOMINOS_DROPS
            else -> EMPTY_WALLET
        }
    }

    /**
     * View type codes only need to be distinct from one another. The values 2, 5 and 6 are not
     * assigned here.
     */
    companion object {
        const val OFFER_VIEW_TYPE = 0
        const val PAST_OFFER_VIEW_TYPE = 1
        /**
         * onCreateViewHolder has no explicit case for this value. It reaches the empty-wallet
         * holder through the else branch.
         */
        const val EMPTY_WALLET = 3
        const val OPTION = 4
        const val WELCOME_BANNER = 7
        const val LOYALTY_PRODUCTS = 8
        const val LOYALTY_PRODUCTS_NOT_ENROLLED = 9
        const val EMERGENCY_PIZZA_TYPE = 10
        const val WALLET_FOOTER = 11
        const val BONUS_CHALLENGE = 12
        const val DOMINOS_DROPS = 13
    }
}
