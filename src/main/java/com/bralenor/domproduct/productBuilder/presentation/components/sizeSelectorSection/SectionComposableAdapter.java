/*
 * Packs three captured values, two stored int flags and an integer kind into one two-argument
 * function object that stands in for many composable calls taking no scope. invoke receives a
 * Composer and an Integer, casts the stored values to the chosen target's parameter types and
 * forwards them, followed by changedFlags, defaultFlags, the Composer and the unboxed Integer. Two
 * constructors let a caller pass a modifier either first or third, and both store it in first;
 * invoke moves it back to the third position for kinds 8, 9 and 17. The fields are final, so each
 * instance keeps one target and one set of arguments.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.sizeSelectorSection;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.s;
import androidx.navigation.b0;

import com.bralenor.domcommons.domain.models.DispatchType;
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions;
import com.bralenor.domproduct.productBuilder.presentation.view.ProductBuilderViewKt;
import com.bralenor.domprofile.presentation.view.ResetPasswordViewKt;
import com.bralenor.domprofile.presentation.viewModel.ResetPasswordViewModel;
import com.bralenor.domservicemethod.component.serviceMethodCard.ServiceMethodCardActionState;
import com.bralenor.domservicemethod.component.serviceMethodCard.ServiceMethodCardKt;
import com.bralenor.domservicemethod.component.serviceMethodCard.ServiceMethodCardStates;
import com.bralenor.domservicemethod.data.choosedispatchtype.ChooseDispatchTypeAction;
import com.bralenor.domservicemethod.data.futureTime.FutureTimeState;
import com.bralenor.domservicemethod.presentation.viewModel.ChooseDispatchTypeViewModel;
import com.bralenor.domservicemethod.view.ChooseDispatchTypeViewKt;
import com.bralenor.domservicemethod.view.futureTime.FutureTimeActionState;
import com.bralenor.domservicemethod.view.futureTime.FutureTimeViewKt;
import com.bralenor.domsettings.presentation.view.webView.DOMWebViewAction;
import com.bralenor.domsettings.presentation.view.webView.DOMWebViewKt;
import com.bralenor.domsettings.presentation.view.webView.DOMWebViewState;
import com.bralenor.domtracker.domain.model.CustomImageThumbSliderData;
import com.bralenor.domtracker.presentation.components.bounceback.BounceBackBottomSheetAction;
import com.bralenor.domtracker.presentation.components.bounceback.BounceBackBottomSheetData;
import com.bralenor.domtracker.presentation.components.bounceback.BounceBackBottomSheetKt;
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ClaimRewardsBannerActionState;
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ClaimRewardsBannerKt;
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ClaimRewardsBannerState;
import com.bralenor.domtracker.presentation.components.eaPacksTile.EAPacksTileKt;
import com.bralenor.domtracker.presentation.components.eaPacksTile.EAPacksTileState;
import com.bralenor.domtracker.presentation.components.redesign.realtime.RealTimeUpdateState;
import com.bralenor.domtracker.presentation.components.redesign.realtime.RealTimeUpdateViewKt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.completedStepCard.CompletedStepCardKt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.completedStepCard.CompletedStepCardState;
import com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard.CurrentStepCardKt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard.CurrentStepCardState;
import com.bralenor.domtracker.presentation.components.redesign.tracker.surveycard.SurveyCardKt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.surveycard.SurveyCardState;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.yourStore.YourStoreTrayKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.yourStore.YourStoreTrayState;
import com.bralenor.domtracker.presentation.components.redesign.tray.tabs.OrderTrayTabsKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.views.CustomImageThumbSliderKt;
import com.bralenor.loyalty.presentation.components.loyaltyBandJumper.BandJumperKt;
import com.bralenor.loyalty.presentation.components.loyaltySoccerShootout.LoyaltySoccerShootoutGuestBannerAction;
import com.bralenor.loyalty.presentation.components.loyaltySoccerShootout.LoyaltySoccerShootoutGuestBannerData;
import com.bralenor.loyalty.presentation.components.loyaltySoccerShootout.LoyaltySoccerShootoutGuestBannerKt;
import com.bralenor.loyalty.presentation.components.loyaltyWebView.LoyaltyWebViewAction;
import com.bralenor.loyalty.presentation.components.loyaltyWebView.LoyaltyWebViewKt;
import com.bralenor.loyalty.presentation.components.loyaltyWebView.LoyaltyWebViewState;
import com.bralenor.loyalty.presentation.data.BandJumperCTAData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.l;

public final class SectionComposableAdapter implements Function2 {
    /**
     * For every kind whose target takes an s, this slot holds it, whichever constructor was used;
     * for other kinds it holds the target's first non-modifier argument, such as a String for
     * kinds 1 and 15.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Forwarded to every target right after the three values; this class never reads or changes
     * it.
     */
    public final int changedFlags;
    /**
     * Forwarded right after changedFlags and likewise left to the target to interpret; it is
     * separate from the Integer passed to invoke.
     */
    public final int defaultFlags;
    // Selects which composable this instance forwards to.
    public final int kind;

    // For callers whose modifier comes last; it is kept in the same slot as a leading modifier.
    public SectionComposableAdapter(Object second, Object third, s modifier, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        // Putting the trailing modifier into first means invoke needs no record of which
        // constructor ran.
        this.first = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Java picks this overload whenever the third argument's static type is not s, so a modifier
     * held in a variable typed as Object lands in third here, not in first, and kinds that read
     * first as a modifier would then fail their cast.
     */
    public SectionComposableAdapter(Object first, Object second, Object third, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Kinds 0 to 19 have their own case; 20 and above and all negatives fall to the loyalty
        // web view default.
        switch (this.kind) {
            case 0:
                // Case 0, like most others, passes first, second and third in stored order, so the
                // size selector section receives the modifier as its first parameter.
                return SizeSelectorSectionKt.renderSizeSelectorSection((s) this.first, (SizeSelectorSectionData) this.second, (SizeSelectorSectionAction) this.third, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                // Kind 1 stores a String in first, so it must come from the general constructor,
                // because the other overload only accepts an s in that argument.
                return ProductBuilderViewKt.invokeShowFailLoadProduct((String) this.first, (l) this.second, (Function0) this.third, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return ResetPasswordViewKt.invokeResetPasswordView((ResetPasswordViewModel) this.first, (String) this.second, (Function0) this.third, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return ServiceMethodCardKt.invokeServiceMethodCard((s) this.first, (ServiceMethodCardStates) this.second, (ServiceMethodCardActionState) this.third, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return ChooseDispatchTypeViewKt.chooseDispatchTypeComposable((DispatchType) this.first, (ChooseDispatchTypeAction) this.second, (ChooseDispatchTypeViewModel) this.third, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return FutureTimeViewKt.restartFutureTimeView((s) this.first, (FutureTimeState) this.second, (FutureTimeActionState) this.third, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                return DOMWebViewKt.recomposeDOMWebView((s) this.first, (DOMWebViewState) this.second, (DOMWebViewAction) this.third, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                return BounceBackBottomSheetKt.renderBottomSheet((BounceBackBottomSheetData) this.first, (BounceBackBottomSheetAction) this.second, (b0) this.third, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 8:
                // Kinds 8, 9 and 17 reorder to second, third, first so the modifier becomes the
                // target's third parameter; for example new SectionComposableAdapter(state,
                // action, modifier, 0, 1, 8) with modifier typed as s stores it in first, and
                // invoke then calls the banner with state, action, modifier, 0, 1, the Composer
                // and the change value.
                return ClaimRewardsBannerKt.invokeClaimRewardsBanner((ClaimRewardsBannerState) this.second, (ClaimRewardsBannerActionState) this.third, (s) this.first, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 9:
                // Same reordering as kind 8, with a Function0 in third instead of an action
                // object.
                return EAPacksTileKt.recomposeTextColumn((EAPacksTileState) this.second, (Function0) this.third, (s) this.first, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 10:
                return RealTimeUpdateViewKt.RealTimeUpdateViewWithFlags((RealTimeUpdateState) this.first, (l) this.second, (Function0) this.third, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 11:
                // Kinds 11 to 14 all expect TrackerThemeOptions in second; what first and third
                // hold differs per card.
                return CompletedStepCardKt.invokeCompletedStepCard((CompletedStepCardState) this.first, (TrackerThemeOptions) this.second, (Function0) this.third, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 12:
                return CurrentStepCardKt.currentStepCardContent((CurrentStepCardState) this.first, (TrackerThemeOptions) this.second, (Function0) this.third, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 13:
                // Kind 13 takes the modifier first and the survey state last, unlike kinds 11, 12
                // and 14, which carry their state in first.
                return SurveyCardKt.invokeSurveyCard((s) this.first, (TrackerThemeOptions) this.second, (SurveyCardState) this.third, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 14:
                // The Context captured in third stays referenced for as long as this instance is
                // held.
                return YourStoreTrayKt.renderYourStoreTray((YourStoreTrayState) this.first, (TrackerThemeOptions) this.second, (Context) this.third, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 15:
                return OrderTrayTabsKt.orderTrayTabsRecompose((String) this.first, (DispatchType) this.second, (l) this.third, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 16:
                return CustomImageThumbSliderKt.renderSlider((s) this.first, (CustomImageThumbSliderData) this.second, (l) this.third, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 17:
                // Kind 17 is the third reordering case, with the modifier moved after the CTA data
                // and a Function0.
                return BandJumperKt.ctaButtonContent((BandJumperCTAData) this.second, (Function0) this.third, (s) this.first, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 18:
                // Kinds 18 and 19 target two functions of the same banner file; both take the
                // modifier first, but the footer expects a String in second where the banner
                // expects its data object.
                return LoyaltySoccerShootoutGuestBannerKt.renderGuestBanner((s) this.first, (LoyaltySoccerShootoutGuestBannerData) this.second, (LoyaltySoccerShootoutGuestBannerAction) this.third, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 19:
                return LoyaltySoccerShootoutGuestBannerKt.renderFooter((s) this.first, (String) this.second, (l) this.third, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            default:
                // Reached by every unmatched kind, so a wrong kind fails at these casts rather
                // than at the switch.
                return LoyaltyWebViewKt.invokeLoyaltyWebView((s) this.first, (LoyaltyWebViewState) this.second, (LoyaltyWebViewAction) this.third, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
