package com.bralenor.loyalty.presentation.viewModel

import com.bralenor.loyalty.presentation.data.SelectedDealInfo
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsPerkUiModel

/**
 * Closed set of inputs for the loyalty screen; being sealed, a `when` over it must cover every
 * subtype, so adding one forces each exhaustive handler to change.
 */
sealed class LoyaltyEvent {
    data object FetchCart : LoyaltyEvent()
    data object FetchUserProfiledInfo : LoyaltyEvent()
    data object GetLoyaltyPoints : LoyaltyEvent()
    data object GetLoyaltyQuestionsAndAnswers : LoyaltyEvent()
    data object GetLoyaltyDeals : LoyaltyEvent()
    data class GenerateHandoffCode(val perk: LoyaltyDealsPerkUiModel.WorldCup) : LoyaltyEvent()
    data object GetLoyaltyRewards : LoyaltyEvent()
    data object GetLoyaltyAvailabilityCounters : LoyaltyEvent()
    /**
     * isFromDeeplink is nullable but defaults to false, so callers that omit it report a normal
     * tap; null is a third value distinct from both.
     */
    data class OnLoyaltyDealClicked(
        val selectedDealInfo: SelectedDealInfo,
        val isFromDeeplink: Boolean? = false
    ) : LoyaltyEvent()

    /**
     * deepLinkDealCode may be null.
     */
    data class SetDeeplinkState(val deepLinkDealCode: String?) : LoyaltyEvent()
    /**
     * isNewFetch defaults to false, so a bare ValidateLoyaltyDeeplinkDeal() never marks the check
     * as following a fresh fetch.
     */
    data class ValidateLoyaltyDeeplinkDeal(val isNewFetch: Boolean = false) : LoyaltyEvent()
    data object RefreshContent : LoyaltyEvent()
    data class OnBottomSheetInteraction(
        val bottomSheetName: String,
        val isBottomSheetVisible: Boolean,
    ) : LoyaltyEvent()

    data object OnAddressBarClicked : LoyaltyEvent()
    data object OnBrowseMenuClicked : LoyaltyEvent()
    data class TrackOnCartButtonClicked(val label: String) : LoyaltyEvent()
    data class TrackDealButtonClicked(val label: String) : LoyaltyEvent()

    data object ClearDeeplinkState : LoyaltyEvent()
    data object ClearActionState : LoyaltyEvent()
    data object OnLoyaltyDealLimitReached : LoyaltyEvent()
    data object HandleOpenedDeeplinkSignIn : LoyaltyEvent()
    data object TryAgainOnDealClicked : LoyaltyEvent()

    data object RemoveDealFromCart : LoyaltyEvent()

    data object ClearNotificationState : LoyaltyEvent()

    data object ShowWaterfall : LoyaltyEvent()

    data object HideWaterfall : LoyaltyEvent()
    data class BandJumperInitialClicked(val dealCode: String) : LoyaltyEvent()
}
