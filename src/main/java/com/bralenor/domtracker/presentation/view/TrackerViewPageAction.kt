/*
 * Bundles the callbacks the tracker view page invokes into one immutable value, so a caller hands
 * over the whole set as a single parameter. Each handler is only a lambda held here; what it does
 * is decided by whoever builds this object.
 */
package com.bralenor.domtracker.presentation.view

import com.bralenor.domtracker.domain.model.SubmitRatingAnswer
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ClaimRewardsBannerActionState
import com.bralenor.domtracker.presentation.components.redesign.realtime.PhoneInfoFormState
import com.bralenor.domtracker.presentation.state.TrackerViewPageUIState

/**
 * Handlers without a default, such as the click callbacks and onReportIssueButtonClicked, must be
 * passed by every caller. The rest default to doing nothing, and onAddressFormatterCall by default
 * returns an empty string whatever state pair it receives.
 */
data class TrackerViewPageAction(
    val onImHereClick: () -> Unit,
    val onImHereClickV2: () -> Unit,
    val onImGoingClick: () -> Unit,
    val onTrackerOrderSummaryClick: (Boolean) -> Unit,
    val onDirectStoreClick: (String) -> Unit,
    val onPhoneNumberClick: (String) -> Unit,
    val claimRewardsBannerActions: ClaimRewardsBannerActionState = ClaimRewardsBannerActionState(),
    val onAddressFormatterCall: (
        title: TrackerViewPageState,
        uiState: TrackerViewPageUIState
    ) -> String =
            { _, _ -> "" },
    val onReportIssueButtonClicked: () -> Unit,
    val onShowOrderRatingBottomSheet: () -> Unit = {},
    val onSubmitRatingAnswer: (SubmitRatingAnswer) -> Unit = {},
    val onPhoneInfoChanged: (PhoneInfoFormState) -> Unit = {},
    val onEnrollRealTimeUpdate: () -> Unit = {},
    val onSubscribePostOrderPush: () -> Unit = {},
    val onClaimTechTesterPromo: () -> Unit = {},
    val onTechTesterTermsClicked: () -> Unit = {},
    val onSurveyButtonClicked: (orderId: String) -> Unit = {},
    val onTextYourDriverClick: () -> Unit = {},
)
