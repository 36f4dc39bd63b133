/*
 * Adapts one one-argument function type to about thirty unrelated callbacks across the tracker
 * cards, help tray, order settings, tabs, page view model and loyalty code. Each instance is built
 * with a fixed selector. Each call to invoke casts its single argument to the type the chosen
 * target takes, then returns that target's result unchanged. Instances keep no state between calls
 * beyond the selector.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker;

import androidx.compose.ui.semantics.c0;

import com.bralenor.domcommons.domain.models.loyalty.LoyaltyAvailabilityCounters;
import com.bralenor.domtracker.domain.model.SubmitRatingAnswer;
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ClaimRewardsBannerState;
import com.bralenor.domtracker.presentation.components.redesign.realtime.PhoneInfoFormState;
import com.bralenor.domtracker.presentation.components.redesign.tracker.completedStepCard.CompletedStepCardKt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard.CurrentStepCardKt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard.StepContentKt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.surveycard.SurveyCardKt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.tileViews.CarsideDeliveryButtonsKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.HelpTrayKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.cta.CallToActionCardKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.storeInformation.StoreInformationKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.orderSettings.OrderSettingsComponentV2Kt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.yourStore.MapOrderInfoKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.tabs.OrderTrayTabsKt;
import com.bralenor.domtracker.presentation.components.stJudeTile.StJudeTileKt;
import com.bralenor.domtracker.presentation.view.TrackerViewPageAction;
import com.bralenor.domtracker.presentation.viewModel.TrackerPageViewModel;
import com.bralenor.loyalty.domain.usecase.GetLoyaltyAvailabilityCountersUseCaseImpl;
import com.bralenor.loyalty.model.LoyaltyProduct;
import com.bralenor.loyalty.model.LoyaltyProductCoupon;
import com.bralenor.loyalty.presentation.components.loyaltyBandJumper.BandJumperKt;

import kotlin.jvm.functions.Function1;

/**
 * Shared one-argument lambda body; {@code kind} selects which lambda this instance runs.
 */
public final class TrackerSlotDispatcher implements Function1 {
    /**
     * Selector fixed at construction. Values 0 to 28 pick a named case, and every other value,
     * including negatives, reaches the default branch.
     */
    public final int kind;

    /**
     * No range check is made here, so a wrong selector only shows up later, when invoke calls the
     * default target.
     */
    public TrackerSlotDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument is cast before each call, so an object of the wrong type throws
        // ClassCastException instead of reaching the target. A null argument passes every cast and
        // is handed on as null.
        switch (kind) {
            case 0: return TrackerOrderComponentV2Kt.orderComponentSemantics((c0) p1);
            case 1: return CompletedStepCardKt.applyIconSemantics((c0) p1);
            case 2: return CompletedStepCardKt.applyCardSemantics((c0) p1);
            case 3: return CurrentStepCardKt.ignoreNestedSemantics((c0) p1);
            case 4: return CurrentStepCardKt.clearStepSemantics((c0) p1);
            case 5: return CurrentStepCardKt.ignoreStepSemantics((c0) p1);
            // Unlike its neighbours, this case expects a boxed Float, as does case 15, so callers
            // building an instance with selector 6 or 15 must pass Float values.
            case 6: return StepContentKt.onAnimatedValue((Float) p1);
            case 7: return SurveyCardKt.surveyCardSemantics((c0) p1);
            case 8: return CarsideDeliveryButtonsKt.carsideButtonSemantics((c0) p1);
            // Cases 9, 16 and 22 expect a String argument.
            case 9: return HelpTrayKt.onHelpText((String) p1);
            case 10: return CallToActionCardKt.callToActionSemantics((c0) p1);
            case 11: return StoreInformationKt.storeInformationSemantics((c0) p1);
            case 12: return OrderSettingsComponentV2Kt.orderSettingsSemantics((c0) p1);
            case 13: return OrderSettingsComponentV2Kt.orderSettingItemSemantics((c0) p1);
            case 14: return MapOrderInfoKt.mapOrderInfoSemantics((c0) p1);
            case 15: return MapOrderInfoKt.onMapAnimatedValue((Float) p1);
            case 16: return OrderTrayTabsKt.onTabText((String) p1);
            case 17: return OrderTrayTabsKt.applyTabRole((c0) p1);
            case 18: return OrderTrayTabsKt.setTrackerDetailsDescription((c0) p1);
            case 19: return StJudeTileKt.stJudeTileSemantics((c0) p1);
            // Cases 20 to 26 take domain objects rather than c0 values: a rating answer, phone
            // form state, claim-rewards banner state, loyalty availability counters and a loyalty
            // product coupon.
            case 20: return TrackerViewPageAction.submitRatingAnswer((SubmitRatingAnswer) p1);
            case 21: return TrackerViewPageAction.updatePhoneInfoForm((PhoneInfoFormState) p1);
            case 22: return TrackerViewPageAction.fromText((String) p1);
            case 23: return TrackerPageViewModel.transformClaimRewardsBanner((ClaimRewardsBannerState) p1);
            case 24: return TrackerPageViewModel.updateClaimRewardsBanner((ClaimRewardsBannerState) p1);
            case 25: return GetLoyaltyAvailabilityCountersUseCaseImpl.mapAvailabilityCounters((LoyaltyAvailabilityCounters) p1);
            case 26: return LoyaltyProduct.mapCoupon((LoyaltyProductCoupon) p1);
            case 27: return BandJumperKt.bandJumperSemantics((c0) p1);
            case 28: return BandJumperKt.bandJumperTitleSemantics((c0) p1);
            // Selector 29, and any value outside 0 to 28, lands here, so a mistyped selector
            // routes to this target without any error.
            default: return BandJumperKt.bandJumperItemSemantics((c0) p1);
        }
    }
}
