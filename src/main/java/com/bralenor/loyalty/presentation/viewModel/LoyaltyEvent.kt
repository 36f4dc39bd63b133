/*
 * Lists every event the loyalty screen can send as one sealed hierarchy, so a when over
 * LoyaltyEvent can be exhaustive without an else branch; events with no payload are data objects,
 * and those carrying input are data classes compared by their fields.
 */
package com.bralenor.loyalty.presentation.viewModel

import com.bralenor.loyalty.presentation.data.SelectedDealInfo
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsPerkUiModel

/**
 * The screen events that [LoyaltyContract.dispatch] takes.
 */
sealed class LoyaltyEvent {
    data class BandJumperInitialClicked(val dealCode: String) : LoyaltyEvent()
    data object FetchUserProfiledInfo : LoyaltyEvent()
    data object RefreshContent : LoyaltyEvent()
    data object FetchCart : LoyaltyEvent()
    data object GetLoyaltyDeals : LoyaltyEvent()
    data object GetLoyaltyPoints : LoyaltyEvent()
    data object GetLoyaltyQuestionsAndAnswers : LoyaltyEvent()
    data object GetLoyaltyRewards : LoyaltyEvent()
    data object GetLoyaltyAvailabilityCounters : LoyaltyEvent()
    data object OnBrowseMenuClicked : LoyaltyEvent()
    data object ClearActionState : LoyaltyEvent()
    /**
     * Name and visibility travel together, so one event reports both the opening and the closing
     * of any sheet; two events with the same name and flag are equal.
     */
    data class OnBottomSheetInteraction(
        val bottomSheetName: String,
        val isBottomSheetVisible: Boolean,
    ) : LoyaltyEvent()
    data class OnLoyaltyDealClicked(val selectedDealInfo: SelectedDealInfo) : LoyaltyEvent()
    data object ClearNotificationState : LoyaltyEvent()
    data object OnLoyaltyDealLimitReached : LoyaltyEvent()
    data object TryAgainOnDealClicked : LoyaltyEvent()
    data object RemoveDealFromCart : LoyaltyEvent()
    data class TrackDealButtonClicked(val label: String) : LoyaltyEvent()
    data class TrackOnCartButtonClicked(val label: String) : LoyaltyEvent()

    /**
     * A new fetch reloads the content; otherwise the stored deeplink deal is validated.
     */
    data class ValidateLoyaltyDeeplinkDeal(val isNewFetch: Boolean = false) : LoyaltyEvent()
    /**
     * The code is nullable, so this event can also carry the absence of a deeplink deal code.
     */
    data class SetDeeplinkState(val deepLinkDealCode: String?) : LoyaltyEvent()
    data object ClearDeeplinkState : LoyaltyEvent()
    data object HandleOpenedDeeplinkSignIn : LoyaltyEvent()
    data object OnAddressBarClicked : LoyaltyEvent()
    /**
     * Typed to the WorldCup subtype, so only that kind of perk can be passed here.
     */
    data class GenerateHandoffCode(val perk: LoyaltyDealsPerkUiModel.WorldCup) : LoyaltyEvent()
    data object ShowWaterfall : LoyaltyEvent()
    data object HideWaterfall : LoyaltyEvent()
}
