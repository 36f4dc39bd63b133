/*
 * Packs a selector number, one captured argument and an extra int into one two-argument function
 * object, so a single class can serve as many different composable callbacks. A caller builds an
 * instance with the int, the selector and the argument. Later, invoke is called with a Composer
 * and a changed int; the switch picks a branch by kind, casts the captured argument to the type
 * that branch expects, and forwards all four values to one top-level function in another
 * component. Every field is final and set once in the constructor, so an instance holds no
 * changing state and each call with the same inputs reaches the same target. Callers must pair
 * each kind with an argument of the matching type, because a mismatch only surfaces as a
 * ClassCastException when invoke runs.
 */
package com.bralenor.dompiecraftdsm.components.orderSummary;

import androidx.compose.foundation.layout.b0;
import androidx.compose.foundation.layout.u;
import androidx.compose.material3.ce;
import androidx.compose.runtime.Composer;

import com.bralenor.domcommons.domain.models.servicemethod.ServiceMethodTypeData;
import com.bralenor.dompiecraftdsm.components.resultsCard.ResultsCardAction;
import com.bralenor.dompiecraftdsm.components.resultsCard.ResultsCardData;
import com.bralenor.dompiecraftdsm.components.resultsCard.ResultsCardKt;
import com.bralenor.dompiecraftdsm.components.trackerOrderSummary.TrackerOrderSummaryKt;
import com.bralenor.dompiecraftdsm.components.trackerOrderSummary.TrackerSummaryProductItem;
import com.bralenor.dompiecraftdsm.components.upsellProduct.UpsellProductComponentKt;
import com.bralenor.dompiecraftdsm.components.upsellProduct.UpsellProductSelectorData;
import com.bralenor.domproduct.presentation.sections.builder.header.BuilderHeaderSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.summary.BuilderSummarySectionKt;
import com.bralenor.domproduct.presentation.sections.recentItems.guestUserSection.GuestUserSectionActionState;
import com.bralenor.domproduct.presentation.sections.recentItems.guestUserSection.GuestUserSectionKt;
import com.bralenor.domproduct.presentation.sections.recentItems.noPreviousOrder.NoRecentItemsAction;
import com.bralenor.domproduct.presentation.sections.recentItems.noPreviousOrder.NoRecentItemsSectionKt;
import com.bralenor.domproduct.presentation.sections.recentItems.nonLocatedUserSection.NonLocatedUserAction;
import com.bralenor.domproduct.presentation.sections.recentItems.nonLocatedUserSection.NonLocatedUserSectionKt;
import com.bralenor.domproduct.presentation.states.builder.BuilderHeaderState;
import com.bralenor.domproduct.presentation.states.builder.BuilderSummaryState;
import com.bralenor.domprofile.presentation.components.VerticalDividerOrComponentKt;
import com.bralenor.domprofile.presentation.view.takeoversignin.TakeOverSignInActionState;
import com.bralenor.domprofile.presentation.view.takeoversignin.TakeOverSignInState;
import com.bralenor.domprofile.presentation.view.takeoversignin.TakeOverSignInViewKt;
import com.bralenor.domservicemethod.component.serviceMethodCard.ServiceMethodCardKt;
import com.bralenor.domservicemethod.view.ordersettings.OrderSettingsData;
import com.bralenor.domservicemethod.view.ordersettings.OrderSettingsDetailsViewKt;
import com.bralenor.domsettings.domain.LanguageSwitcherDialogAction;
import com.bralenor.domsettings.presentation.view.LanguageSwitcherDialogKt;
import com.bralenor.domsettings.presentation.view.SettingsViewKt;
import com.bralenor.domtracker.presentation.components.bounceback.BounceBackBottomSheetData;
import com.bralenor.domtracker.presentation.components.bounceback.BounceBackBottomSheetKt;
import com.bralenor.domtracker.presentation.components.bounceback.offer.BounceBackComponentKt;
import com.bralenor.domtracker.presentation.components.bounceback.offer.BounceBackTextData;
import com.bralenor.domtracker.presentation.components.bounceback.tac.BounceBackTCComponentKt;
import com.bralenor.domtracker.presentation.components.bounceback.tac.BounceBackTermsAndConditionsData;
import com.bralenor.domtracker.presentation.components.redesign.orderRating.OrderRatingBottomSheetKt;
import com.bralenor.domtracker.presentation.components.redesign.orderRating.OrderRatingBottomSheetState;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.orderInfo.OrderInfoTrayKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.updatesTray.UpdatesTrayKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.state.TrayNavigationState;
import com.bralenor.domtracker.presentation.state.TrackerTrayUIState;
import com.bralenor.loyalty.domain.models.ChallengeStatus;
import com.bralenor.loyalty.presentation.components.loyaltyBandJumper.BandJumperKt;
import com.bralenor.loyalty.presentation.components.loyaltyBandJumper.BandJumperOrderCardsKt;
import com.bralenor.loyalty.presentation.components.loyaltyPerks.LoyaltyPerksCardData;
import com.bralenor.loyalty.presentation.components.loyaltyPerks.LoyaltyPerksCardKt;
import com.bralenor.loyalty.presentation.components.loyaltySoccerShootout.LoyaltySoccerShootoutGuestBannerKt;
import com.bralenor.loyalty.presentation.data.BandJumperOrderData;

import kotlin.jvm.functions.Function2;

// Shared (Composer, changed) callback; kind selects which composable is re-invoked with the captured value.
public final class OrderSummaryComposableDispatcher implements Function2 {
    /**
     * Selects the branch in invoke. The values 0 through 26 each have their own case, and any
     * other value, negative or above 26, goes to the default branch.
     */
    public final int kind;
    /**
     * Holds the single captured argument as an Object, which each branch casts to a different
     * class, so which class is valid depends entirely on kind. A null block passes every cast and
     * is handed to the target function as null.
     */
    public final Object block;
    /**
     * Passed through unchanged as an int argument to whichever function the branch calls. invoke
     * never reads or alters it, so its meaning belongs to the callee.
     */
    public final int combineFlags;

    /**
     * The parameter order differs from the field order: the first int becomes combineFlags and the
     * second becomes kind, so swapping them at a call site routes to the wrong branch. For
     * example, new OrderSummaryComposableDispatcher(5, 16, action) stores kind 16 and combineFlags
     * 5.
     */
    public OrderSummaryComposableDispatcher(int i, int kind, Object obj) {
        this.kind = kind;
        this.block = obj;
        this.combineFlags = i;
    }

    /**
     * Runs the selected branch and returns the callee's result as Object. Because Function2 is
     * implemented raw, both arguments arrive as Object and each branch casts them itself, so a
     * wrong argument type fails only when that particular branch runs.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Continuing the example, an instance with kind 16 and combineFlags 5 called as
        // invoke(composer, 0) matches case 16 and calls invokeLanguageSwitcherDialog(action, 5,
        // composer, 0). The order of cases in the source has no effect, since Java selects a case
        // by its value.
        switch (this.kind) {
            case 16: {
                LanguageSwitcherDialogAction data = (LanguageSwitcherDialogAction) this.block;
                Composer composer = (Composer) composerObj;
                // Unboxing throws NullPointerException if changed is null and ClassCastException
                // if it is not an Integer. Every branch repeats this step.
                int changed = (Integer) changedObj;
                // Most branches use this argument order: captured value, combineFlags, Composer,
                // changed.
                return LanguageSwitcherDialogKt.invokeLanguageSwitcherDialog(data, this.combineFlags, composer, changed);
            }
            case 4: {
                UpsellProductSelectorData data = (UpsellProductSelectorData) this.block;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                return UpsellProductComponentKt.recomposeUpsellProductSelector(data, this.combineFlags, composer, changed);
            }
            case 1: {
                ResultsCardAction data = (ResultsCardAction) this.block;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                return ResultsCardKt.invokeCta(data, this.combineFlags, composer, changed);
            }
            case 10: {
                b0 data = (b0) this.block;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                // Unlike every other branch, this one passes combineFlags before the captured
                // value, so that order must be kept if this target's signature changes.
                return VerticalDividerOrComponentKt.recomposeCreateDivider(this.combineFlags, data, composer, changed);
            }
            case 24: {
                ChallengeStatus data = (ChallengeStatus) this.block;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                return BandJumperKt.titleContent(data, this.combineFlags, composer, changed);
            }
            // TakeOverSignInViewKt is the target of kinds 11, 12 and 13, each with a different
            // argument type, so the kind alone decides which of its functions runs.
            case 13: {
                TakeOverSignInState data = (TakeOverSignInState) this.block;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                return TakeOverSignInViewKt.invokeBenefitsList(data, this.combineFlags, composer, changed);
            }
            // Case 0 calls a function with the same name, but on another class and with a
            // different item type, so kinds 0 and 3 are not interchangeable.
            case 3: {
                TrackerSummaryProductItem data = (TrackerSummaryProductItem) this.block;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                return TrackerOrderSummaryKt.accordionRowContent(data, this.combineFlags, composer, changed);
            }
            case 20: {
                BounceBackTermsAndConditionsData data = (BounceBackTermsAndConditionsData) this.block;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                return BounceBackTCComponentKt.bounceBackTCComponentContent(data, this.combineFlags, composer, changed);
            }
            case 12: {
                androidx.compose.ui.graphics.painter.b data = (androidx.compose.ui.graphics.painter.b) this.block;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                return TakeOverSignInViewKt.invokeImageIcon(data, this.combineFlags, composer, changed);
            }
            case 6: {
                BuilderSummaryState data = (BuilderSummaryState) this.block;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                return BuilderSummarySectionKt.invokeSummaryView(data, this.combineFlags, composer, changed);
            }
            case 11: {
                TakeOverSignInActionState data = (TakeOverSignInActionState) this.block;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                return TakeOverSignInViewKt.invokeActionButtons(data, this.combineFlags, composer, changed);
            }
            case 22: {
                TrayNavigationState data = (TrayNavigationState) this.block;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                return OrderInfoTrayKt.invokeOrderInfoTray(data, this.combineFlags, composer, changed);
            }
            // ResultsCardKt also serves kind 1, but with ResultsCardAction, while this kind needs
            // ResultsCardData, so passing one in place of the other fails the cast.
            case 2: {
                ResultsCardData data = (ResultsCardData) this.block;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                return ResultsCardKt.invokeMessage(data, this.combineFlags, composer, changed);
            }
            case 14: {
                ServiceMethodTypeData data = (ServiceMethodTypeData) this.block;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                return ServiceMethodCardKt.invokeCreateDeliveryType(data, this.combineFlags, composer, changed);
            }
            case 5: {
                BuilderHeaderState data = (BuilderHeaderState) this.block;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                return BuilderHeaderSectionKt.invokeBuilderHeaderSection(data, this.combineFlags, composer, changed);
            }
            // Kinds 18 and 20 both reach terms-and-conditions content, but they cast to different
            // data classes and call different functions, so each needs its own matching argument.
            case 18: {
                BounceBackBottomSheetData data = (BounceBackBottomSheetData) this.block;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                return BounceBackBottomSheetKt.renderTermsAndConditionsContent(data, this.combineFlags, composer, changed);
            }
            case 17: {
                ce data = (ce) this.block;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                return SettingsViewKt.createTopNavigation(data, this.combineFlags, composer, changed);
            }
            case 19: {
                BounceBackTextData data = (BounceBackTextData) this.block;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                return BounceBackComponentKt.restoreHeaderContent(data, this.combineFlags, composer, changed);
            }
            case 7: {
                GuestUserSectionActionState data = (GuestUserSectionActionState) this.block;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                return GuestUserSectionKt.recomposeGuestUserSection(data, this.combineFlags, composer, changed);
            }
            // Although it sits in the middle of the switch, default still only catches kinds
            // outside 0 to 26. The cases after it are matched by value as usual, and nothing falls
            // through because every branch returns.
            default: {
                // An out-of-range kind therefore requires block to be a u, otherwise this cast
                // throws ClassCastException.
                u data = (u) this.block;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                return LoyaltySoccerShootoutGuestBannerKt.renderBackgroundImage(data, this.combineFlags, composer, changed);
            }
            case 9: {
                NonLocatedUserAction data = (NonLocatedUserAction) this.block;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                return NonLocatedUserSectionKt.recomposeUserSection(data, this.combineFlags, composer, changed);
            }
            case 21: {
                OrderRatingBottomSheetState data = (OrderRatingBottomSheetState) this.block;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                return OrderRatingBottomSheetKt.recomposeOrderRatingBottomSheet(data, this.combineFlags, composer, changed);
            }
            // No import names SummaryProductItem or OrderSummaryKt, so both resolve from this
            // class's own package. This differs from case 3, which reaches a same-named function
            // in TrackerOrderSummaryKt with TrackerSummaryProductItem.
            case 0: {
                SummaryProductItem data = (SummaryProductItem) this.block;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                return OrderSummaryKt.accordionRowContent(data, this.combineFlags, composer, changed);
            }
            case 25: {
                BandJumperOrderData data = (BandJumperOrderData) this.block;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                return BandJumperOrderCardsKt.bandJumperOrderCardsUpdate(data, this.combineFlags, composer, changed);
            }
            // Same shape as every other numbered branch: cast the block, cast the two invoke
            // arguments, then call one target with combineFlags second.
            case 15: {
                OrderSettingsData data = (OrderSettingsData) this.block;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                return OrderSettingsDetailsViewKt.recomposeOrderSettingsEta(data, this.combineFlags, composer, changed);
            }
            case 8: {
                NoRecentItemsAction data = (NoRecentItemsAction) this.block;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                return NoRecentItemsSectionKt.rerunNoRecentItemsSection(data, this.combineFlags, composer, changed);
            }
            case 23: {
                TrackerTrayUIState data = (TrackerTrayUIState) this.block;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                return UpdatesTrayKt.recomposeUpdatesTrayContent(data, this.combineFlags, composer, changed);
            }
            // This is the highest numbered kind. A kind of 27 or more lands in default unless a
            // case is added for it, and a new case needs both its own cast and its own call.
            case 26: {
                LoyaltyPerksCardData data = (LoyaltyPerksCardData) this.block;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                return LoyaltyPerksCardKt.showHeaderSection(data, this.combineFlags, composer, changed);
            }
        }
    }
}
