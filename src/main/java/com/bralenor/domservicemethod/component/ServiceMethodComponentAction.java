/*
 * Wraps a no-argument action so that invoking it runs one of thirty static helpers, chosen by a
 * selector fixed at construction. The helpers are spread across service-method, settings, tracker
 * and loyalty screens. Each helper receives the wrapped action, and its return value is passed
 * back unchanged. Many different click and navigation callbacks share this one class, so the
 * selector is the only thing that tells them apart.
 */
package com.bralenor.domservicemethod.component;

import com.bralenor.domservicemethod.view.ordersettings.OrderSettingsNotificationKt;
import com.bralenor.domservicemethod.view.searchcarryoutstore.SearchCarryoutStoreTypeaheadViewKt;
import com.bralenor.domservicemethod.view.searchdeliveryaddress.DeliveryTypeaheadContentKt;
import com.bralenor.domsettings.presentation.navigation.LegalAndDisclosureNavigationKt;
import com.bralenor.domsettings.presentation.view.SettingsViewKt;
import com.bralenor.domtracker.navigation.TrackerNavigationKt;
import com.bralenor.domtracker.presentation.components.TrackSearchOrderComponentKt;
import com.bralenor.domtracker.presentation.components.redesign.pushnotification.PushNotificationOptInTileKt;
import com.bralenor.domtracker.presentation.components.redesign.realtime.RealTimeUpdateViewKt;
import com.bralenor.domtracker.presentation.components.redesign.reviewTile.ReviewTileKt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.completedStepCard.CompletedStepCardKt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard.StepContentKt;
import com.bralenor.domtracker.presentation.components.techTesterTile.TechTesterTileKt;
import com.bralenor.domtracker.presentation.view.TermsOfUseBottomSheetComponentKt;
import com.bralenor.loyalty.presentation.components.loyaltyRewards.LoyaltyRewardsSectionKt;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ServiceMethodComponentAction implements Function0 {
    /**
     * This is the only argument any branch passes on, so no helper sees any other captured state.
     */
    public final /* synthetic */ Function0 action;
    /**
     * Must match the branch the call site intends. A wrong value does not fail; it quietly runs a
     * different helper with the same action.
     */
    public final /* synthetic */ int selector;

    public ServiceMethodComponentAction(Function0 action, int selector) {
        this.selector = selector;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 28 each select their own helper. The value 29 and anything outside that
        // range, negatives included, land on the loyalty link-text helper in the default branch.
        switch (this.selector) {
            case 0:
                // Cases 0 to 3 all go to confirm-button helpers in the same file and differ only
                // in which numbered helper handles the click.
                return ConfirmServiceMethodTypeButtonKt.invokeConfirmClick8(this.action);
            case 1:
                return ConfirmServiceMethodTypeButtonKt.invokeConfirmClick10(this.action);
            case 2:
                return ConfirmServiceMethodTypeButtonKt.invokeConfirmClick12(this.action);
            case 3:
                return ConfirmServiceMethodTypeButtonKt.invokeConfirmClick14(this.action);
            case 4:
                // Cases 4 to 6 target three separate order-settings notification helpers. They
                // take the same action, but renumbering them would swap which helper runs.
                return OrderSettingsNotificationKt.runAndReturnUnit(this.action);
            case 5:
                return OrderSettingsNotificationKt.invokeAndReturnUnit(this.action);
            case 6:
                return OrderSettingsNotificationKt.callAndReturnUnit(this.action);
            case 7:
                // Cases 7 to 9 split between the carryout-store typeahead and the delivery
                // typeahead, so a selector copied from one search screen to the other changes
                // behavior.
                return SearchCarryoutStoreTypeaheadViewKt.invokeAction(this.action);
            case 8:
                return DeliveryTypeaheadContentKt.runOnClick(this.action);
            case 9:
                return DeliveryTypeaheadContentKt.invokeCallback(this.action);
            case 10:
                return LegalAndDisclosureNavigationKt.invokeNavigationCallback(this.action);
            case 11:
                return LegalAndDisclosureNavigationKt.invokeBackCallback(this.action);
            case 12:
                return SettingsViewKt.invokeSettingsAction(this.action);
            case 13:
                // Cases 13 to 19 all target tracker navigation helpers, one each for the cancel,
                // retry, navigate, dismiss, back, close and guarded-back paths.
                return TrackerNavigationKt.runOnCancel(this.action);
            case 14:
                return TrackerNavigationKt.runOnRetryAction(this.action);
            case 15:
                return TrackerNavigationKt.runOnNavigateAction(this.action);
            case 16:
                return TrackerNavigationKt.runOnDismissAction(this.action);
            case 17:
                return TrackerNavigationKt.runOnBackAction(this.action);
            case 18:
                return TrackerNavigationKt.runOnCloseCallback(this.action);
            case 19:
                return TrackerNavigationKt.invokeBackIfNotBlockedAction(this.action);
            case 20:
                // Cases 20 to 28 reach tracker tile, step-card and terms-sheet helpers. Cases 27
                // and 28 are two different close paths for the same sheet.
                return TrackSearchOrderComponentKt.invokeAndReturnTrue(this.action);
            case 21:
                return PushNotificationOptInTileKt.invokeOnAction(this.action);
            case 22:
                return RealTimeUpdateViewKt.invokeOnRealTimeUpdateAction(this.action);
            case 23:
                return ReviewTileKt.invokeOnAction(this.action);
            case 24:
                return CompletedStepCardKt.runOnClick(this.action);
            case 25:
                return StepContentKt.invokeTrayClick(this.action);
            case 26:
                return TechTesterTileKt.invokeOnTechTesterAction(this.action);
            case 27:
                return TermsOfUseBottomSheetComponentKt.invokeOnCloseFromButton(this.action);
            case 28:
                return TermsOfUseBottomSheetComponentKt.invokeOnCloseFromSheet(this.action);
            // Reached by 29 and by every unlisted value, so an out-of-range selector runs the
            // loyalty link-text helper.
            default:
                return LoyaltyRewardsSectionKt.linkTextClick(this.action);
        }
    }
}
