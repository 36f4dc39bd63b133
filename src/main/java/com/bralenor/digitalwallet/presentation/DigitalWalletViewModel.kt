/*
 * Builds and drives the digital wallet screen of deals and rewards. buildFeed first refreshes the
 * session's promo data and checks loyalty enrollment. It then assembles an ordered list of section
 * producers, runs them, tracks the resulting offers and publishes the list through feedState.
 * Active offers pass through a chain of influence lambdas that set the button, the applied state,
 * the accessibility order, the analytics wrappers, locking, highlighting and the drops mapping.
 * User actions emit one-off states on walletState or loyaltyState, and some steps write back into
 * the MobileAppSession (digitalWalletSession, loyaltyCoupon).
 */
package com.bralenor.digitalwallet.presentation

import com.bralenor.loyalty.model.LoyaltyProduct
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.common.BaseViewModel
import com.bralenor.config.RemoteConfiguration
import com.bralenor.digitalwallet.adapter.accessibility.offer.availableOfferAccessibilityOrder
import com.bralenor.digitalwallet.adapter.accessibility.offer.offerAccessibilityOrder
import com.bralenor.digitalwallet.adapter.accessibility.pastoffer.pastOfferAccessibilityOrder
import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalytics
import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletPromoCode
import com.bralenor.digitalwallet.data.oauth.DigitalWalletAuth
import com.bralenor.digitalwallet.data.oauth.DigitalWalletCustomer
import com.bralenor.digitalwallet.di.DigitalWalletDI
import com.bralenor.digitalwallet.domain.DigitalWalletActiveOffersUseCase
import com.bralenor.digitalwallet.domain.DigitalWalletBadgeOfferCountUseCase
import com.bralenor.digitalwallet.domain.DigitalWalletDominosDropsUseCase
import com.bralenor.digitalwallet.domain.DigitalWalletHighlightOfferUseCase
import com.bralenor.digitalwallet.domain.DigitalWalletLoyaltyBadgeOfferCountUseCase
import com.bralenor.digitalwallet.domain.DigitalWalletLoyaltyEnrollmentUseCase
import com.bralenor.digitalwallet.domain.DigitalWalletLoyaltyOfferLockerUseCase
import com.bralenor.digitalwallet.domain.DigitalWalletLoyaltyProductsUseCase
import com.bralenor.digitalwallet.domain.DigitalWalletPastOffersUseCase
import com.bralenor.digitalwallet.domain.DigitalWalletPromoPresentationUseCase
import com.bralenor.digitalwallet.domain.DigitalWalletRedeemUseCase
import com.bralenor.digitalwallet.domain.DigitalWalletYTWTFilteringUseCase
import com.bralenor.digitalwallet.domain.mapper.DigitalWalletOfferInfluence
import com.bralenor.digitalwallet.model.DigitalWalletFeedElement
import com.bralenor.digitalwallet.model.digitalWalletFeed
import com.bralenor.digitalwallet.model.feedItemEffect
import com.bralenor.digitalwallet.model.feedItemsEffect
import com.bralenor.digitalwallet.model.emptywallet.DigitalWalletEmptyWalletVO
import com.bralenor.digitalwallet.model.loyalty.DigitalWalletAuthenticate
import com.bralenor.digitalwallet.model.loyalty.DigitalWalletLoyaltyState
import com.bralenor.digitalwallet.model.loyalty.claimpoints.DigitalWalletLoyaltyClaimPointsState
import com.bralenor.digitalwallet.model.loyalty.redeem.DigitalWalletLoyaltyRedeemError
import com.bralenor.digitalwallet.model.offer.Applied
import com.bralenor.digitalwallet.model.offer.Available
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferButtonVO
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferFooter
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO
import com.bralenor.digitalwallet.model.pastoffers.DigitalWalletPastOffersVO
import com.bralenor.digitalwallet.model.section.DigitalWalletSection
import com.bralenor.digitalwallet.model.session.activeOffers
import com.bralenor.digitalwallet.model.state.DigitalWalletCouponState
import com.bralenor.digitalwallet.model.state.DigitalWalletHighlightOfferState
import com.bralenor.digitalwallet.model.state.DigitalWalletUpdateHeaderBadgeCounts
import com.bralenor.ecommerce.order.models.coupon.Coupon
import com.bralenor.ecommerce.order.models.store.StoreProfile
import com.bralenor.helper.LoyaltyHelper
import com.bralenor.utils.OAuthScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Page location passed to configure in every analytics call made here, so all wallet events share
 * one location.
 */
private const val BRAZE_PAGE_LOCATION = "My Deals & Rewards"
/**
 * Custom key under which trackWalletScreen sends the formatted string of offers.
 */
private const val BRAZE_DEALS_OFFERS = "wallet_string"

/**
 * Each session-dependent dependency is a factory lambda defaulting to DigitalWalletDI, invoked
 * with the current session at each use rather than once at construction. Passing other lambdas
 * replaces any of them without touching DigitalWalletDI.
 */
class DigitalWalletViewModel(
    private val loyaltyRedeemUseCase: (MobileAppSession) -> DigitalWalletRedeemUseCase = { session ->
        DigitalWalletDI.loyaltyRedeemUseCase(
            session
        )
    },
    internal val storeProfile: (MobileAppSession) -> StoreProfile? = { session ->
        DigitalWalletDI.storeProfile(
            session
        )
    },
    private val activeOffersUseCase: (
        MobileAppSession,
        DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
        DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
        DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
        DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
        DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
        DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
        DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletFeedElement>,
        ) -> DigitalWalletActiveOffersUseCase = { session, button, state, accessibility, analytics, loyaltyOfferLocker, highlight, drops ->
        DigitalWalletDI.activeOffersUseCase(
            session,
            button,
            state,
            accessibility,
            analytics,
            loyaltyOfferLocker,
            highlight,
            drops
        )
    },
    private val pastOffersUseCase: (
        MobileAppSession, DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
        ) -> DigitalWalletPastOffersUseCase =
        { session, accessibility -> DigitalWalletDI.pastOffersUseCase(session, accessibility) },
    private val loyaltyEnrollment: (MobileAppSession) -> DigitalWalletLoyaltyEnrollmentUseCase = { session ->
        DigitalWalletDI.loyaltyEnrollmentUseCase(session)
    },
    private val analytics: DigitalWalletAnalytics = DigitalWalletDI.digitalWalletAnalytics(),
    internal val loyaltyProductsUseCase: (MobileAppSession) -> DigitalWalletLoyaltyProductsUseCase = { session ->
        DigitalWalletDI.digitalWalletLoyaltyProductsUseCase(session)
    },
    internal val digitalWalletAuth: DigitalWalletAuth = DigitalWalletDI.digitalWalletAuth(),
    private val digitalWalletCustomer: DigitalWalletCustomer = DigitalWalletDI.digitalWalletCustomer(),
    internal val remoteConfiguration: RemoteConfiguration = DigitalWalletDI.remoteConfiguration(),
    private val loyaltyOfferLockerUseCase: (MobileAppSession) -> DigitalWalletLoyaltyOfferLockerUseCase = { session ->
        DigitalWalletDI.digitalWalletLoyaltyOfferLockerUseCase(
            session
        )
    },
    private val digitalWalletPromoPresentationUseCase: (MobileAppSession) -> DigitalWalletPromoPresentationUseCase = { session ->
        DigitalWalletDI.promoPresentationUseCase(session)
    },
    private val digitalWalletHighlightOfferUseCase: DigitalWalletHighlightOfferUseCase = DigitalWalletDI.digitalWalletHighlightOfferUseCase(),
    private val bonusChallengeViewModel: (MobileAppSession) -> DigitalWalletBonusChallengeViewModel = { session ->
        DigitalWalletDI.bonusChallengeViewModel(session)
    },
    private val ytwtFilteringUseCase: DigitalWalletYTWTFilteringUseCase = DigitalWalletDI.digitalWalletYTWTFilteringUseCase(),
    private val offerCountUseCase: (MobileAppSession) -> DigitalWalletBadgeOfferCountUseCase = { session ->
        DigitalWalletDI.badgeOfferCountUseCase(
            session
        )
    },
    private val loyaltyCountUseCase: (MobileAppSession) -> DigitalWalletLoyaltyBadgeOfferCountUseCase = { session ->
        DigitalWalletDI.loyaltyBadgeOfferCountUseCase(
            session
        )
    },
    private val dominosDropsUseCase: (MobileAppSession) -> DigitalWalletDominosDropsUseCase = {
        DigitalWalletDI.dominosDropsUseCase()
    },
) : BaseViewModel() {

    // Starts as an empty list and is replaced only as a whole at the end of buildFeed. Collectors
    // therefore never see a partly built feed.
    private val _feedState: MutableStateFlow<List<DigitalWalletFeedElement>> = MutableStateFlow(emptyList())
    // Internal so collaborators given this ViewModel, such as RedeemLoyaltyAction, can post
    // loyalty states on it.
    internal val _loyaltyState: MutableLiveData<DigitalWalletLoyaltyState> = MutableLiveData()
    // Typed Any because it carries unrelated one-off states: coupon-screen and apply-coupon
    // states, highlight indices, badge counts and whatever the bonus challenge feed item posts.
    internal val _walletState: MutableLiveData<Any> = MutableLiveData()

    val feedState: StateFlow<List<DigitalWalletFeedElement>>
        get() = _feedState

    val loyaltyState: LiveData<DigitalWalletLoyaltyState>
        get() = _loyaltyState

    val walletState: LiveData<Any>
        get() = _walletState

    // The choice depends only on whether a store profile exists for the session. With a store, the
    // plain coupon screen opens; without one, the home flow route is used.
    internal fun openCouponScreenState(session: MobileAppSession): DigitalWalletCouponState =
        if (storeProfile(session) != null) {
            DigitalWalletCouponState.OpenCouponScreen
        } else {
            DigitalWalletCouponState.OpenCouponScreenByHomeFlow
        }

    // Emits nothing when the promo code or its code is null. Otherwise the same store-profile
    // check as openCouponScreenState picks ApplyCouponBypass (store known) or ApplyCoupon. It sets
    // value directly, so it must run on the main thread, as offer click callbacks are expected to.
    private fun applyPromoCode(session: MobileAppSession, promoCode: DigitalWalletPromoCode?) {
        promoCode?.code?.let {
            _walletState.value = if (storeProfile(session) != null) {
                DigitalWalletCouponState.ApplyCouponBypass(it)
            } else {
                DigitalWalletCouponState.ApplyCoupon(it)
            }
        }
    }

    // Stands in for the active offers when fetchOffers finds none. Its button logs an empty-wallet
    // event and then routes to the coupon screen chosen by openCouponScreenState.
    private fun buildEmptyWalletSection(
        session: MobileAppSession,
        analytics: DigitalWalletAnalytics,
    ) = DigitalWalletEmptyWalletVO(
        { it.getString(R.string.str_dw_no_more_offers_title) },
        DigitalWalletOfferButtonVO(
            title = { getString(R.string.str_dw_button_view_coupons_title) },
            onClick = {
                analytics.trackWalletEvent("EMPTY WALLET - VIEW COUPONS")
                _walletState.value = openCouponScreenState(session)
            },
        ),
    )

    // When the offer is Applied, the button title becomes the applied string and the button's
    // second property becomes false; otherwise the existing title is kept. The button click logs
    // the apply event and, if the promo code has a name, a Firebase coupon_redeemed event before
    // applying the code. A tap on the card itself applies the code only while the offer is
    // Available.
    private fun buttonInfluence(
        vo: DigitalWalletOfferVO,
        session: MobileAppSession
    ) = vo.copy(
        offerButton = vo.offerButton?.copy(
            title = if (vo.offerState is Applied) {
                { getString(R.string.str_dw_appied_title) }
            } else vo.offerButton.title,
            vo.offerState !is Applied,
            onClick = {
                analytics.trackOfferEvent("Offer Card - Apply Now", vo)
                vo.promoCode?.name?.let { offerName ->
                    Analytics.trackFirebaseEvent(
                        Analytics.Builder("Firebase")
                            .eventName("mdr_coupon_redeemed")
                            .custom("coupon_name", offerName).build()
                    )
                }
                applyPromoCode(session, vo.promoCode)
            },
        ),
        onClick = {
            if (vo.offerState is Available) {
                // Applied or other non-Available offers ignore card taps, so re-tapping an applied
                // offer does not emit a second ApplyCoupon state.
                applyPromoCode(session, vo.promoCode)
            }
        },
    )

    // An offer whose promo code is already on the order is shown as applied.
    private fun stateInfluence(
        vo: DigitalWalletOfferVO,
        session: MobileAppSession
    ) = vo.copy(
        offerState = if (session.orderCoupons.any { it.couponCode == vo.promoCode?.code }) {
            // Matching compares the order coupon's couponCode with the offer's promo code string;
            // the offer's previous state is otherwise left untouched.
            Applied
        } else {
            vo.offerState
        },
    )

    // Wraps the callbacks already on vo so that tracking happens first and then the previous
    // handler runs. The wrappers call vo's callbacks, not the new copy's, which avoids recursion.
    // Footer taps log a different event for Collapsed and Expanded, and the same footer value is
    // passed through to the original handler.
    private fun analyticsInfluence(
        vo: DigitalWalletOfferVO,
        analytics: DigitalWalletAnalytics,
    ) = vo.copy(
        offerButton = vo.offerButton?.copy(
            onClick = {
                analytics.trackOfferEvent("Offer Card - Apply Now", vo)
                vo.offerButton?.onClick?.invoke()
            },
        ),
        footer = vo.footer?.copy(
            onClick = { footer ->
                when (footer) {
                    is DigitalWalletOfferFooter.Collapsed -> analytics.trackOfferEvent(
                        "Offer Card - Terms & Conditions",
                        vo
                    )

                    is DigitalWalletOfferFooter.Expanded -> analytics.trackOfferEvent(
                        "Offer Card - Terms & Conditions - Show Less",
                        vo
                    )
                }
                vo.footer?.onClick?.invoke(footer)
            },
        ),
        onClick = {
            analytics.trackOfferEvent("Offer Card - Apply Now", vo)
            vo.onClick?.invoke()
        },
    )

    // The promo code is attached as the event label only for Available offers that have a code.
    // Otherwise the builder is returned unchanged, because the if expression needs an else branch
    // of the same type.
    private fun DigitalWalletAnalytics.trackOfferEvent(
        eventName: String,
        offer: DigitalWalletOfferVO
    ) = track {
        configure(BRAZE_PAGE_LOCATION) {
            eventName(eventName)
            val promoCode = offer.promoCode?.code
            if (offer.offerState is Available && promoCode != null) eventLabel(promoCode) else this
        }
    }

    private fun customerHasOffers(session: MobileAppSession) =
        !session.digitalWalletSession?.activeOffers().isNullOrEmpty()

    // An empty list yields "{}" so the analytics string is never blank.
    private fun formattedOffers(offers: List<DigitalWalletOfferVO>): String {
        if (offers.isEmpty()) return "{}"

        return formattedOffersConstruction(offers)
    }

    // Builds "{id,position,state,code;...}" for the wallet analytics string.
    private fun formattedOffersConstruction(offers: List<DigitalWalletOfferVO>): String {
        // Accumulates one entry per offer; the braces are added by the first and last iterations.
        var final = ""

        // Each entry is id, 1-based position, state description and promo code; a null state or
        // code appears as the text null through string templates.
        offers.forEachIndexed { index, offer ->
            with(
                "${offer.id},${index + 1},${offer.offerState?.description},${offer.promoCode?.code}"
            ) {
                // Worked case for three offers a, b, c: index 0 gives "{a", index 1 gives "{a;b"
                // and index 2 gives "{a;b;c}". A single offer hits the size-1 check at index 0 and
                // gives "{a}". Two offers give "{a" then "{a;b}".
                final = when (index) {
                    0 -> if (offers.size == 1) "{$this}" else "{$this"

                    offers.size - 1 -> "$final;$this}"
                    else -> "$final;$this"
                }
            }
        }
        return final
    }

    private fun DigitalWalletAnalytics.trackWalletScreen(
        offers: List<DigitalWalletOfferVO>?
    ) {
        // When offers is null, the configuration is returned unchanged and no custom field is
        // sent.
        track {
            configure(BRAZE_PAGE_LOCATION) {
                offers?.let {
                    // The list is first passed through the YTWT filtering use case's
                    // mapSingleOccurrencesOfYTWTFOffer with nulls dropped, so the string reflects
                    // that mapping rather than the raw feed.
                    this.custom(
                        BRAZE_DEALS_OFFERS,
                        formattedOffers(
                            with(ytwtFilteringUseCase) { it.mapSingleOccurrencesOfYTWTFOffer().filterNotNull() }
                                ?: it
                        )
                    )
                } ?: this
            }
        }
    }

    // Whether the customer is profiled is resolved first and handed to the enrollment use case,
    // which decides enrollment from it.
    private suspend fun isNotEnrolledInLoyalty(session: MobileAppSession) =
        loyaltyEnrollment(session).isNotEnrolledInLoyalty(
            digitalWalletCustomer.isProfiledCustomer(
                session
            )
        )

    internal fun DigitalWalletAnalytics.trackWalletEvent(eventName: String) = track {
        configure(BRAZE_PAGE_LOCATION) {
            eventName(eventName)
        }
    }

    private fun DigitalWalletAnalytics.trackElements(
        feedElements: List<DigitalWalletFeedElement>
    ) {
        // Only top-level DigitalWalletOfferVO elements count as active offers; other feed
        // elements, such as sections, are skipped.
        val activeOffers = mutableListOf<DigitalWalletOfferVO>().also { offers ->
            feedElements.forEach { if (it is DigitalWalletOfferVO) offers += it }
        }
        // Past-offer groups are collected separately because their offers sit inside each
        // DigitalWalletPastOffersVO.
        val pastOffers = mutableListOf<DigitalWalletPastOffersVO>().also { offers ->
            feedElements.forEach { if (it is DigitalWalletPastOffersVO) offers += it }
        }
        val finalOffers = mutableListOf<DigitalWalletOfferVO>().also { offers ->
            pastOffers.forEach { offers += it.offers }
        }
        // Past offers come first, so positions in the tracked string number past offers before
        // active ones. Example: two past offers and one active offer give positions 1 and 2 to the
        // past offers and 3 to the active one.
        val offers = (finalOffers + activeOffers)
        trackWalletScreen(offers)
    }

    // Claiming points needs the PROFILE_FULL OAuth scope; without it the authenticate state is
    // emitted so the UI can ask the customer to sign in first.
    private fun loyaltyClaimPointsState(session: MobileAppSession) =
        if (digitalWalletAuth.isCustomerAuthorized(OAuthScope.PROFILE_FULL, session)) {
            DigitalWalletLoyaltyClaimPointsState
        } else {
            DigitalWalletAuthenticate
        }


    // Available offers get their own accessibility order; every other state, including a null
    // state, gets the general offer order.
    private fun offerAccessibility(vo: DigitalWalletOfferVO) =
        vo.copy(
            accessibilityOrder = when (vo.offerState) {
                is Available -> availableOfferAccessibilityOrder
                else -> offerAccessibilityOrder
            },
        )

    // Every past offer gets the same accessibility order, whatever its state.
    private fun pastOfferAccessibility(
        vo: DigitalWalletOfferVO
    ) = vo.copy(
        accessibilityOrder = pastOfferAccessibilityOrder,
    )

    // Uses postValue, which may be called from any thread, unlike setting value directly. This
    // lets redemption code running inside a coroutine report the error.
    internal fun showRedemptionLimitViolatedPopup(analytics: DigitalWalletAnalytics) {
        _loyaltyState.postValue(
            DigitalWalletLoyaltyRedeemError.RedemptionLimitViolated(
                {
                    // First callback of the error state logs the redemption-error event.
                    analytics.track {
                        configure(BRAZE_PAGE_LOCATION) {
                            eventName("Loyalty Redemption Error")
                        }
                    }
                },
                {
                    // Second callback logs the acknowledgement event.
                    analytics.track {
                        configure(BRAZE_PAGE_LOCATION) {
                            eventName("Got It. Thanks")
                        }
                    }
                },
            ),
        )
    }

    // Returns the launched Job. The steps run in sequence within one coroutine: refresh session
    // data, check enrollment, build the producers, invoke them, track, then publish.
    fun buildFeed(
        session: MobileAppSession,
        highlightEmergencyPizza: Boolean = false,
        highlightOfferId: String? = null,
    ) = bgViewModelScope.launch {
        // Runs before the feed is built so that anything reading session.digitalWalletSession
        // while building sees the freshly fetched promo data.
        refreshDigitalWalletData(session, digitalWalletCustomer)
        val isNotEnrolledInLoyalty = isNotEnrolledInLoyalty(session)
        val feed = feed(
            session,
            isNotEnrolledInLoyalty,
            highlightEmergencyPizza,
            highlightOfferId,
        )
        // Each section producer is invoked in the order it was added, and their element lists are
        // concatenated into the final feed.
        val result = feed.flatMap { it() }.toList()
        // Analytics are tracked on the finished list before it is published, so the tracked
        // positions match what the feed shows.
        analytics.trackElements(result)
        _feedState.value = result
    }

    fun claimLoyaltyPoints(
        session: MobileAppSession,
    ) {
        // Sets value directly, so this must be called on the main thread.
        _loyaltyState.value = loyaltyClaimPointsState(session)
    }

    // Declared as an extension inside the ViewModel, so it can only be called with this ViewModel
    // in scope. Example: for a feed of [section, offer(highlight false), offer(highlight true)] it
    // emits index 2. Nothing is emitted when no offer is highlighted.
    fun List<DigitalWalletFeedElement>.highlightOffers() {
        val index = indexOfFirst { it is DigitalWalletOfferVO && it.highlight }
        if (index != -1) {
            _walletState.value = DigitalWalletHighlightOfferState(index)
        }
    }

    fun redeemLoyalty(
        session: MobileAppSession,
        coupon: String? = null,
    ) = loyaltyRedeemUseCase(session).let { useCase ->
        val helper = LoyaltyHelper(session)
        // The use case and LoyaltyHelper are created on the calling thread before launching. The
        // action receives this ViewModel so it can post loyalty states and call its internal
        // helpers.
        bgViewModelScope.launch {
            RedeemLoyaltyAction(
                useCase,
                coupon,
                helper,
                this@DigitalWalletViewModel,
                session,
            ).run()
        }
    }

    fun setLoyaltyProductRedemption(
        session: MobileAppSession,
        coupon: Coupon,
    ) {
        // Only the coupon code is stored on the session, overwriting any earlier loyalty coupon;
        // other fields of the Coupon are not kept.
        session.loyaltyCoupon = coupon.code
    }


    fun updateBadgeCounts(session: MobileAppSession) = bgViewModelScope.launch {
        // Both counts are computed from the session's productCouponMatches: the loyalty count
        // alone, and the offer count together with the digital wallet session. They are posted
        // together in a single badge-count state.
        _walletState.postValue(
            DigitalWalletUpdateHeaderBadgeCounts(
                loyaltyCountUseCase(session).count(session.productCouponMatches),
                offerCountUseCase(session).badgeCountOffers(
                    session.digitalWalletSession,
                    session.productCouponMatches
                )
            )
        )
    }

    // Fixes the section order: loyalty products, the MyDeals welcome banner, bonus challenge,
    // active offers, past offers, deals footer, then options. Active offers are fetched right
    // here, because fetchOffers must know whether they are empty. Most other producers defer their
    // work until buildFeed invokes them.
    private suspend fun feed(
        session: MobileAppSession,
        isNotEnrolledInLoyalty: Boolean,
        highlightEmergencyPizzaEnabled: Boolean,
        highlightOfferId: String?,
    ) = digitalWalletFeed {
        (
            digitalWalletSection(
                DigitalWalletSection.LoyaltyProducts,
                fetchLoyaltyProducts(session, isNotEnrolledInLoyalty, analytics),
            )
        ).feed()
        (digitalWalletSection(DigitalWalletSection.MyDeals, fetchWelcomeBanner())).feed()
        (bonusChallengeViewModel(session).feedItem(session, _walletState)).feed()
        (fetchOffers(session, analytics, highlightEmergencyPizzaEnabled, highlightOfferId)).feed()
        (fetchPastOffers(session)).feed()
        (fetchDealsFooter()).feed()
        (fetchOptions(session, analytics)).feed()
    }

    // Wraps a single element into a one-element producer, as with the other feedItemEffect calls
    // here.
    private fun fetchDealsFooter(): suspend () -> List<DigitalWalletFeedElement> = feedItemEffect {
        com.bralenor.digitalwallet.fetchDealsFooter()
    }

    private fun fetchWelcomeBanner(): suspend () -> List<DigitalWalletFeedElement> = feedItemEffect {
        com.bralenor.digitalwallet.fetchWelcomeBanner()
    }

    // Only the producer is built here; LoyaltyProductsFetcher runs when buildFeed invokes it,
    // using this ViewModel's internal members.
    private suspend fun fetchLoyaltyProducts(
        session: MobileAppSession,
        isNotEnrolledInLoyalty: Boolean,
        analytics: DigitalWalletAnalytics,
    ): suspend () -> List<DigitalWalletFeedElement> = feedItemEffect {
        LoyaltyProductsFetcher(
            isNotEnrolledInLoyalty,
            this@DigitalWalletViewModel,
            session,
            analytics,
        ).fetch()
    }


    // Produces a list-returning producer, so a section can hold several elements.
    private suspend fun digitalWalletSection(
        id: DigitalWalletSection,
        item: suspend () -> List<DigitalWalletFeedElement>,
    ): suspend () -> List<DigitalWalletFeedElement> = feedItemsEffect {
        // Each element of the item is wrapped in its section (DigitalWalletSectionVO); nulls are dropped.
        DigitalWalletSectionMapper(item, id).map().filterNotNull()
    }

    private suspend fun fetchOffers(
        session: MobileAppSession,
        analytics: DigitalWalletAnalytics,
        highlightEmergencyPizzaEnabled: Boolean,
        highlightOfferId: String?,
    ): suspend () -> List<DigitalWalletFeedElement> {
        // Runs all active-offer influences now rather than lazily, so the empty check below sees
        // the final list.
        val offers = fetchWalletOffers(
            session = session,
            analytics = analytics,
            highlightEmergencyPizzaEnabled = highlightEmergencyPizzaEnabled,
            highlightOfferId = highlightOfferId,
        )
        // With no active offers, the single empty-wallet element takes the place of the offer list
        // in the feed.
        return if (offers.isEmpty()) {
            feedItemEffect { buildEmptyWalletSection(session, analytics) }
        } else {
            feedItemsEffect { offers }
        }
    }

    // Always yields an empty list, so this section adds nothing to the feed.
    private fun fetchOptions(
        session: MobileAppSession,
        analytics: DigitalWalletAnalytics,
    ): suspend () -> List<DigitalWalletFeedElement> = feedItemsEffect {
        emptyList()
    }

    private fun fetchPastOffers(session: MobileAppSession): suspend () -> List<DigitalWalletFeedElement> =
        feedItemEffect {
            fetchWalletPastOffers(session)
        }

    // The influences are passed in a fixed order: button, applied state, accessibility, analytics,
    // offer lock, highlight, drops. The last one maps an offer to a feed element rather than to
    // another offer. Lock checks use the session's productCouponMatches, and highlighting uses the
    // flags passed to buildFeed.
    private suspend fun fetchWalletOffers(
        session: MobileAppSession,
        analytics: DigitalWalletAnalytics,
        highlightEmergencyPizzaEnabled: Boolean,
        highlightOfferId: String?,
    ) = activeOffersUseCase(
        session,
        DigitalWalletOfferInfluence { buttonInfluence(it, session) },
        DigitalWalletOfferInfluence { stateInfluence(it, session) },
        DigitalWalletOfferInfluence { offerAccessibility(it) },
        DigitalWalletOfferInfluence { analyticsInfluence(it, analytics) },
        DigitalWalletOfferInfluence { offer ->
            loyaltyOfferLockerUseCase(session).manageOfferLock(
                offer,
                session.productCouponMatches,
                analytics,
            )
        },
        DigitalWalletOfferInfluence { offer ->
            digitalWalletHighlightOfferUseCase.manageOfferHighlight(
                offer,
                highlightEmergencyPizzaEnabled,
                highlightOfferId,
            )
        },
        DigitalWalletOfferInfluence { dominosDropsUseCase(session).castToDominosDrops(it) },
    ).fetch()

    // Past offers only get the past-offer accessibility order; they receive no button, analytics
    // or lock influences.
    private suspend fun fetchWalletPastOffers(session: MobileAppSession) =
        pastOffersUseCase(
            session,
            DigitalWalletOfferInfluence { pastOfferAccessibility(it) },
        ).fetch()

    private suspend fun refreshDigitalWalletData(
        session: MobileAppSession,
        digitalWalletCustomer: DigitalWalletCustomer,
    ) {
        // Without a customer for the session, nothing is fetched and the session is left as it is.
        val customer = digitalWalletCustomer.customer(session) ?: return
        val promoPresentationUseCase = digitalWalletPromoPresentationUseCase(session)
        // Sends the customer's OAuth token, id, email and phone to the promo presentation fetch.
        val response = promoPresentationUseCase.fetch(
            customer.oauthToken,
            customer.customerId,
            customer.email,
            customer.phone,
        )
        // A null response leaves the session unchanged. If the session has no digital wallet
        // session yet, the safe call keeps it null rather than creating one from the response.
        response?.let {
            session.digitalWalletSession = session.digitalWalletSession?.copy(it)
        }
    }
}
