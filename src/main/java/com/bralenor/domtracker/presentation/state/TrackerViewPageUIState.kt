package com.bralenor.domtracker.presentation.state

import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ClaimRewardsBannerState
import com.bralenor.domtracker.presentation.components.techTesterTile.TechTesterTileState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * True only when every flag allows it and storeOrderGuid is not blank; a null orderTrackerDetails
 * or orderStatus makes isFalse() decide the result.
 */
fun TrackerViewPageUIState.shouldShowPushOptInTile(storeOrderGuid: String): Boolean =
    pushNotificationOcpTileEnabled &&
        isUserLoggedIn &&
        isLoyaltyEnrolled &&
        !postOrderPushSubscribed &&
        !notificationPermissionGranted &&
        !storeOrderGuid.isBlank() &&
        orderTrackerDetails?.orderStatus?.isCompleted().isFalse()

/**
 * Needs the feature flag, either order source, and a non-blank CMS title or heading; without that
 * text the tile has nothing to show.
 */
fun TrackerViewPageUIState.shouldShowTechTesterTile(): Boolean {
    val cmsContent = techTesterOfferEligibility?.cmsContent
    val hasContent = !cmsContent?.title.isNullOrBlank() || !cmsContent?.heading.isNullOrBlank()
    return techTesterTileEnabled && (orderInformation != null || orderTrackerDetails != null) && hasContent
}

/**
 * Missing CMS fields become empty strings; a blank claim CTA hides the claim button.
 */
fun TrackerViewPageUIState.toTechTesterTileState(): TechTesterTileState {
    val cmsContent = techTesterOfferEligibility?.cmsContent
    return TechTesterTileState(
        hideClaimCta = cmsContent?.claimCtaText.isNullOrBlank(),
        isClaiming = techTesterPromoClaiming,
        isClaimed = techTesterPromoClaimed,
        title = cmsContent?.title ?: "",
        body = cmsContent?.offerPanelBody ?: "",
        heading = cmsContent?.heading ?: "",
        confirmationBody = cmsContent?.offerConfirmationBody ?: "",
        email = techTesterOfferEligibility?.email ?: "",
        claimCtaText = cmsContent?.claimCtaText ?: "",
        // CMS terms take precedence; blank CMS terms fall back to the eligibility terms
        termsAndConditions = cmsContent?.termsAndConditions?.takeIf { !it.isBlank() }
            ?: techTesterOfferEligibility?.termsAndConditions
            ?: ""
    )
}

/**
 * update retries the transform on concurrent writes, so transform must be free of side effects.
 */
fun MutableStateFlow<TrackerViewPageUIState>.updateClaimRewardsBanner(
    transform: (ClaimRewardsBannerState) -> ClaimRewardsBannerState
) {
    update { state ->
        state.copy(claimRewardsBannerState = transform(state.claimRewardsBannerState))
    }
}
