/*
 * Turns a promo presentation response into offer view objects for display. toOffersVO walks the
 * offers to display and builds each view object from the offer's metadata plus its id,
 * description, promo code and category. The caller passes a function that picks the header title;
 * subtypes use it to choose a title source and then filter the list. Statuses become state
 * objects, image ratios are parsed from text, and footer title and badge strings wait for an
 * Android Context.
 */
package com.bralenor.digitalwallet.domain.mapper

import android.content.Context
import com.bralenor.digitalwallet.R

import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletOfferData
import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletPromoCode
import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletPromoPresentationResponse
import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletStatus
import com.bralenor.digitalwallet.model.offer.Activated
import com.bralenor.digitalwallet.model.offer.Applied
import com.bralenor.digitalwallet.model.offer.Available
import com.bralenor.digitalwallet.model.offer.DigitalWalletBadgeVO
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferButtonVO
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferFooterVO
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferImageVO
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferStateVO
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO
import com.bralenor.digitalwallet.model.offer.Earned
import com.bralenor.digitalwallet.model.offer.Expired
import com.bralenor.digitalwallet.model.offer.Redeemed
import com.bralenor.digitalwallet.model.offer.Upcoming

interface DigitalWalletOffersMapper {
    /**
     * Base mapping keeps every offer and titles each with its availability text, or an empty
     * string when that is null.
     */
    fun DigitalWalletPromoPresentationResponse.toOffers(): List<DigitalWalletOfferVO> =
        toOffersVO(
            headerTitle = { availability.orEmpty() }
        )

    /**
     * A null offersToDisplay gives an empty list, and entries with null metadata are dropped.
     * Every other entry yields exactly one view object, in response order.
     */
    @Suppress("CyclomaticComplexMethod")
    fun DigitalWalletPromoPresentationResponse.toOffersVO(
        headerTitle: DigitalWalletOfferData.() -> String
    ): List<DigitalWalletOfferVO> =
        offersToDisplay
            ?.mapNotNull { offerToDisplay ->
                offerToDisplay.metadata?.toVO(
                    id = offerToDisplay.id,
                    offerDescription = offerToDisplay.description,
                    promoCode = offerToDisplay.promocode,
                    headerTitle = headerTitle,
                    category = offerToDisplay.offerCategory
                )
            }.orEmpty()

    /**
     * Copies metadata fields into the view object under a few rules. Lock is true only for a
     * non-null locked value that converts to true. Combinable defaults to true and memberOnly to
     * false when missing. A missing statusDate reaches the status mapping as an empty string.
     * Footer title and badge are lambdas, so their strings are looked up only once a Context is
     * supplied.
     */
    @Suppress("LongMethod")
    private fun DigitalWalletOfferData.toVO(
        id: String?,
        offerDescription: String?,
        promoCode: DigitalWalletPromoCode?,
        headerTitle: DigitalWalletOfferData.() -> String,
        category: String?
    ): DigitalWalletOfferVO =
        DigitalWalletOfferVO(
            id = id,
            headerTitle = headerTitle(),
            offerState = status
                ?.toVO(
                    statusDate = statusDate.orEmpty(),
                    statusDesc = statusDesc
                ),
            offerImage = image
                ?.run {
                    // Ratio text that is missing or cannot be parsed gives an aspect ratio of 0.0.
                    DigitalWalletOfferImageVO(
                        source = this,
                        aspectRatio = imageRatio
                            ?.toImageRatio()
                            ?: 0.0
                    )
                },
            offerTitle = headline,
            offerSubtitle = subHeadline,
            offerDescription = offerDescription,
            offerButton = button
                ?.run {
                    // The button text is wrapped in a lambda, and the click action does nothing
                    // here.
                    DigitalWalletOfferButtonVO(
                        title = { this@run },
                        onClick = {}
                    )
                },
            footer = DigitalWalletOfferFooterVO(
                { it.getString(R.string.digital_wallet_offer_footer_title) },
                { this@toVO.termsAndConditions.orEmpty() },
                description = footerText,
                descriptionPlaceHolder = startScreenFooterText
            ),
            promoCode = promoCode,
            alertingMessage = alerting,
            badge = { this@toVO.badge(this) },
            header = title,
            lock = locked != null && locked.toBoolean(),
            combinable = combinable?.toBoolean() ?: true,
            memberOnly = memberOnlyOffer?.toBoolean() ?: false,
            restrictions = restrictions,
            terms = termsAndConditions,
            availability = availability,
            appliedHeader = appliedHeadline,
            appliedDescription = appliedDescription,
            ordersDone = ordersDone,
            pendingOrders = ordersPending,
            ordersRequired = ordersRequired,
            pillText = pillText,
            category = category,
            statusDate = statusDate
        )

    /**
     * The when is used as a value, so it must cover every status; adding a status fails
     * compilation until it is mapped here.
     */
    private fun DigitalWalletStatus.toVO(
            statusDate: String,
            statusDesc: String?
    ): DigitalWalletOfferStateVO {
        return when (this) {
            // Both upcoming statuses map to the same state, as do ACTIVE and AVAILABLE in the next
            // branch.
            DigitalWalletStatus.UPCOMING,
            DigitalWalletStatus.ACTIVE_IN_FUTURE -> Upcoming(
                statusDescription = statusDesc
            )

            DigitalWalletStatus.ACTIVE,
            DigitalWalletStatus.AVAILABLE -> Available(
                statusDescription = statusDesc
            )

            // Applied and Activated carry no date or description.
            DigitalWalletStatus.APPLIED ->
                Applied

            DigitalWalletStatus.ACTIVATED ->
                Activated

            // Only Redeemed, Earned and Expired keep the status date; Earned drops the
            // description.
            DigitalWalletStatus.REDEEMED ->
                Redeemed(
                    date = statusDate,
                    statusDescription = statusDesc
                )

            DigitalWalletStatus.EARNED ->
                Earned(
                    date = statusDate
                )

            DigitalWalletStatus.EXPIRED ->
                Expired(
                    date = statusDate,
                    statusDescription = statusDesc
                )
        }
    }

    /**
     * The member-only check runs first, so an offer with both the banner flag and a header image
     * gets the MemberOnly badge with its localized label.
     */
    private fun DigitalWalletOfferData.badge(context: Context): DigitalWalletBadgeVO? =
        when {
            showMemberOnlyOfferBanner.toBoolean() -> context.getString(R.string.digital_wallet_member_only_badge)
                .run(DigitalWalletBadgeVO::MemberOnly)
            headerImage != null -> DigitalWalletBadgeVO.BonusChallenge
            else -> null
        }

    // Accepts either a "width:height" ratio or a plain number.
    private fun String.toImageRatio(): Double =
        if (contains(":")) {
            // For example "16:9" gives about 1.78. A non-numeric or empty side falls back to
            // 0.0, like the plain-number branch.
            substringAfter(":").toDoubleOrNull()
                ?.let { substringBefore(":").toDoubleOrNull()?.div(it) }
                ?: 0.0
        } else {
            // For example, "1.5" is used directly as the ratio.
            toDoubleOrNull() ?: 0.0
        }

    /**
     * The companion implements the interface, so callers can reach these mappings through the type
     * name without an implementation of their own.
     */
    public companion object Companion : DigitalWalletOffersMapper
}
