/*
 * Holds everything the tracker view page shows as one immutable data class, and adds extension
 * functions that work out display decisions from it. The class derives two values: the total
 * charge, recomputed on every read, and the delivery address, built each time an instance is made
 * (including through copy). The top-level functions only read the state: one decides on the push
 * opt-in tile, one on the tech tester tile, and one maps the tech tester eligibility into the
 * tile's own state. The last function changes a live MutableStateFlow of this state, replacing
 * only the claim-rewards banner sub-state inside an atomic update.
 */
package com.bralenor.domtracker.presentation.state

import com.bralenor.domcommons.data.deal.CampaignTile
import com.bralenor.domcommons.domain.models.COTAutoClaimTiles
import com.bralenor.domcommons.domain.models.StoreProfileInfo
import com.bralenor.domcommons.domain.models.cart.Cart
import com.bralenor.domcommons.domain.models.tracker.OrderInformation
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.state.NotificationPermissionState
import com.bralenor.domlocationsdk.domain.model.LatLng
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import com.bralenor.domtracker.domain.model.BounceBackOfferClaim
import com.bralenor.domtracker.domain.model.BounceBackOfferEligibility
import com.bralenor.domtracker.domain.model.BounceBackOfferTermsAndConditions
import com.bralenor.domtracker.domain.model.NotifyStoreAction
import com.bralenor.domtracker.domain.model.RatingQuestions
import com.bralenor.domtracker.domain.model.SurveyInfo
import com.bralenor.domtracker.domain.model.TrackerOrderSummary
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ClaimRewardsBannerState
import com.bralenor.domtracker.presentation.components.redesign.realtime.PhoneInfoFormState
import com.bralenor.domtracker.presentation.components.stJudeTile.StJudeTileState
import com.bralenor.domtracker.presentation.components.techTesterTile.TechTesterTileState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Every field has a default, so TrackerViewPageUIState() is a valid starting state. Most flags
 * start false. shouldShowMapOverlay, showReviewTile and postOrderPushUserInitiated start true, and
 * fallbackLocation starts at a fixed coordinate. shouldShowMapOverlay is var and can be set
 * without copy.
 */
data class TrackerViewPageUIState(
    val cart: Cart = Cart(),
    val orderInformation: OrderInformation? = null,
    val storeProfileInfo: StoreProfileInfo? = null,
    val tip: Double? = null,
    val giftCardAmount: Double? = null,
    val remainderAmount: Double? = null,
    val orderTrackerDetails: OrderTrackerDetails? = null,

    val notifyStoreAction: NotifyStoreAction? = null,
    val isIamHereLoading: Boolean = false,
    val isPickUpWindowLoading: Boolean = false,
    val blockInteraction: Boolean = false,
    var shouldShowMapOverlay: Boolean = true,

    val cot3OfferFeatureEnabled: Boolean = false,
    val shouldShowCOT3Offer: Boolean = false,
    val cotAutoClaimTiles: COTAutoClaimTiles? = null,
    val requestState: PresentationRequestState<Any>? = null,
    val trackerOrderSummary: TrackerOrderSummary? = null,
    val showSignUpBottomSheet: Boolean = false,
    val reviewTileFeatureEnabled: Boolean = false,
    val claimRewardsBannerState: ClaimRewardsBannerState = ClaimRewardsBannerState(),
    val showBounceBackOffer: Boolean = false,
    val bounceBackOfferEligibility: BounceBackOfferEligibility? = null,
    val bounceBackOfferClaim: BounceBackOfferClaim? = null,
    val bounceBackOfferTermsConditions: BounceBackOfferTermsAndConditions? = null,
    val bounceBackOfferClaimRequestState: PresentationRequestState<Any>? = null,
    val bounceBackOfferTermsConditionsRequestState: PresentationRequestState<Any>? = null,
    val showDIGCard: Boolean = false,
    val showDIGDialog: Boolean = false,
    val showDIGErrorToast: Boolean = false,
    val carsideDeliveryViewV2FeatureEnabled: Boolean = false,
    val trackerViewV2Enabled: Boolean = false,
    val stJudeTileState: StJudeTileState? = null,
    val showOrderRatingBottomSheet: Boolean = false,
    val loadingRatingQuestions: Boolean = false,
    val showReviewTile: Boolean = true,
    val ratingQuestions: RatingQuestions? = null,
    val carProgressBarEnabled: Boolean = false,
    val realTimeUpdateEnabled: Boolean = false,
    val recenterButtonEnabled: Boolean = false,
    val stayConnectedEnabled: Boolean = false,
    val phoneInfoFormState: PhoneInfoFormState = PhoneInfoFormState(),
    val optInOffersRequestState: PresentationRequestState<Any>? = null,
    val orderNumberTrackerEnabled: Boolean = false,
    val orderSummaryChargesEnabled: Boolean = false,
    val digOnTrackerEnabled: Boolean = false,
    val shouldShowDeliveryInsuranceGuarantee: Boolean = false,
    val thirdPartyPhoneNumberEnabled: Boolean = false,
    val textDriverFeatureEnabled: Boolean = false,
    val themeOption: TrackerThemeOptions = TrackerThemeOptions.DEFAULT,
    val postOrderPushSubscribed: Boolean = false,
    val pushNotificationOcpTileEnabled: Boolean = false,
    val postOrderPushRequestState: PresentationRequestState<Any>? = null,
    val postOrderPushUserInitiated: Boolean = true,
    val notificationPermissionState: NotificationPermissionState = NotificationPermissionState.Idle,
    val notificationPermissionGranted: Boolean = false,
    val pendingUserInitiatedPushSubscribe: Boolean = false,
    val isUserLoggedIn: Boolean = false,
    val isLoyaltyEnrolled: Boolean = false,
    val eaPacksTileEnabled: Boolean = false,
    val eaPacksOcpCampaignTile: CampaignTile? = null,
    val eaPacksOcpCampaignTileLoading: Boolean = false,
    val eaPacksOcpCampaignTileError: Boolean = false,
    val eaPacksPhoneCampaignTile: CampaignTile? = null,
    val eaPacksPhoneCampaignTileLoading: Boolean = false,
    val eaPacksPhoneCampaignTileError: Boolean = false,
    val surveyInfo: List<SurveyInfo> = emptyList(),
    val fetchingSurveyInfo: Boolean = false,
    val techTesterTileEnabled: Boolean = false,
    val techTesterPromoClaiming: Boolean = false,
    val techTesterPromoClaimed: Boolean = false,
    val techTesterOfferEligibility: BounceBackOfferEligibility? = null,
    val techTesterClaimShowSuccessToast: Boolean = false,
    val fallbackLocation: LatLng = LatLng(39.3789675, -100.3113087),
) {
    // Uses a getter, so each read reflects the current cart and tip. orZero turns the nullable tip
    // into a plain Double, so the sum is never nullable. For example, an order total of 18.50 with
    // a tip of 3.00 gives 21.50.
    val totalCharge: Double
        get() = cart.orderCharges.total + tip.orZero()

    // Delivery address with the suite/apartment appended when one is present
    val deliveryAddress: String =
        if (orderInformation?.suiteApt.isNullOrEmpty()) {
            // Covers a missing orderInformation as well as a missing suite. If orderInformation is
            // null, the null address becomes an empty string through orEmpty. The else branch runs
            // only when suiteApt is non-empty, so orderInformation is known to exist there. For
            // example, "12 Main St" with suite "4B" gives "12 Main St, 4B".
            orderInformation?.deliveryAddress.orEmpty()
        } else {
            "${orderInformation.deliveryAddress}, ${orderInformation.suiteApt}"
        }
}

/**
 * All seven conditions must hold, checked left to right with short-circuiting. A blank
 * storeOrderGuid, an existing subscription or an already granted permission each hide the tile.
 * The last check passes the nullable completed-status result to isFalse, so what happens when
 * details or status are missing is decided by isFalse.
 */
fun TrackerViewPageUIState.shouldShowPushOptInTile(storeOrderGuid: String): Boolean =
    pushNotificationOcpTileEnabled &&
        isUserLoggedIn &&
        isLoyaltyEnrolled &&
        !postOrderPushSubscribed &&
        !notificationPermissionGranted &&
        !storeOrderGuid.isBlank() &&
        orderTrackerDetails?.orderStatus?.isCompleted().isFalse()

fun TrackerViewPageUIState.shouldShowTechTesterTile(): Boolean {
    val cmsContent = techTesterOfferEligibility?.cmsContent
    // Either a non-blank title or a non-blank heading is enough. A null eligibility or null
    // cmsContent makes both values null, so hasContent is false.
    val hasContent = !cmsContent?.title.isNullOrBlank() || !cmsContent?.heading.isNullOrBlank()
    // Besides the feature flag and the content check, at least one of orderInformation or
    // orderTrackerDetails must be loaded.
    return techTesterTileEnabled && (orderInformation != null || orderTrackerDetails != null) && hasContent
}

/**
 * The claiming and claimed flags are copied straight across. Every missing text field becomes an
 * empty string, so the tile state never receives null text. For terms, CMS terms of "   " with
 * eligibility terms "Terms" give "Terms".
 */
fun TrackerViewPageUIState.toTechTesterTileState(): TechTesterTileState {
    val cmsContent = techTesterOfferEligibility?.cmsContent
    return TechTesterTileState(
        isClaiming = techTesterPromoClaiming,
        claimSubmitted = techTesterPromoClaimed,
        title = cmsContent?.title ?: "",
        description = cmsContent?.offerPanelBody ?: "",
        confirmationTitle = cmsContent?.heading ?: "",
        confirmationMessage = cmsContent?.offerConfirmationBody ?: "",
        email = techTesterOfferEligibility?.email ?: "",
        ctaButtonText = cmsContent?.claimCtaText ?: "",
        // CMS terms take precedence; blank CMS terms fall back to the eligibility terms
        termsAndConditions = cmsContent?.termsAndConditions?.takeIf { !it.isBlank() }
            ?: techTesterOfferEligibility?.termsAndConditions
            ?: ""
    )
}

/**
 * Lets callers change just the banner without rebuilding the whole page state themselves.
 */
fun MutableStateFlow<TrackerViewPageUIState>.updateClaimRewardsBanner(
    transform: (ClaimRewardsBannerState) -> ClaimRewardsBannerState
) {
    // MutableStateFlow.update retries with compare-and-set when another writer races it, so
    // transform may run more than once and should have no side effects. copy keeps every other
    // field as it was in the latest state.
    update { state ->
        state.copy(claimRewardsBannerState = transform(state.claimRewardsBannerState))
    }
}
