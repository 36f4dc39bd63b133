/*
 * Holds a component's modifier, data and action (or state) values with two integer flags and a
 * kind code, and on invoke passes them to one of thirty recompose functions across the
 * design-system and product-builder components. Construction fixes every value; invoke supplies
 * only a Composer and a boxed Integer. The kind code alone picks the target. Each case casts the
 * three stored Object slots to that target's parameter types, so the stored values must match the
 * kind chosen at construction. Whatever the callee returns is returned unchanged.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard;

import androidx.compose.foundation.layout.h2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops.LoyaltyDropsCardButtonSection;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops.LoyaltyDropsCardData;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops.LoyaltyDropsCardKt;
import com.bralenor.dompiecraftdsm.components.loyaltyPointsTally.LoyaltyPointsTallyAction;
import com.bralenor.dompiecraftdsm.components.loyaltyPointsTally.LoyaltyPointsTallyData;
import com.bralenor.dompiecraftdsm.components.loyaltyPointsTally.LoyaltyPointsTallyKt;
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswers.LoyaltyQuestionsAndAnswersContentData;
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswers.LoyaltyQuestionsAndAnswersContentKt;
import com.bralenor.dompiecraftdsm.components.matchingAddress.MatchingAddressData;
import com.bralenor.dompiecraftdsm.components.matchingAddress.MatchingAddressKt;
import com.bralenor.dompiecraftdsm.components.moreOptionsSelector.MoreOptionsSelectorAction;
import com.bralenor.dompiecraftdsm.components.moreOptionsSelector.MoreOptionsSelectorData;
import com.bralenor.dompiecraftdsm.components.moreOptionsSelector.MoreOptionsSelectorKt;
import com.bralenor.dompiecraftdsm.components.nationalCampaignTile.NationalCampaignTileAction;
import com.bralenor.dompiecraftdsm.components.nationalCampaignTile.NationalCampaignTileData;
import com.bralenor.dompiecraftdsm.components.nationalCampaignTile.NationalCampaignTileKt;
import com.bralenor.dompiecraftdsm.components.optionsGridView.OptionsGridViewKt;
import com.bralenor.dompiecraftdsm.components.orderOnlineTile.OrderOnlineTileAction;
import com.bralenor.dompiecraftdsm.components.orderOnlineTile.OrderOnlineTileData;
import com.bralenor.dompiecraftdsm.components.orderOnlineTile.OrderOnlineTileKt;
import com.bralenor.dompiecraftdsm.components.percentageProgressBar.PercentageProgressBarData;
import com.bralenor.dompiecraftdsm.components.percentageProgressBar.PercentageProgressBarKt;
import com.bralenor.dompiecraftdsm.components.percentageProgressBar.PercentageProgressBarState;
import com.bralenor.dompiecraftdsm.components.priceribbon.PriceRibbonData;
import com.bralenor.dompiecraftdsm.components.priceribbon.PriceRibbonKt;
import com.bralenor.dompiecraftdsm.components.priceribbon.PriceRibbonState;
import com.bralenor.dompiecraftdsm.components.quantitySelector.QuantitySelectorAction;
import com.bralenor.dompiecraftdsm.components.quantitySelector.QuantitySelectorData;
import com.bralenor.dompiecraftdsm.components.quantitySelector.QuantitySelectorKt;
import com.bralenor.dompiecraftdsm.components.resultsCard.ResultsCardAction;
import com.bralenor.dompiecraftdsm.components.resultsCard.ResultsCardData;
import com.bralenor.dompiecraftdsm.components.resultsCard.ResultsCardKt;
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.nonProfiled.NonProfiledRewardsPointsTallyAction;
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.nonProfiled.NonProfiledRewardsPointsTallyData;
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.nonProfiled.NonProfiledRewardsPointsTallyKt;
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.profiled.ProfiledRewardsPointsTallyAction;
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.profiled.ProfiledRewardsPointsTallyData;
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.profiled.ProfiledRewardsPointsTallyKt;
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlActionState;
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlKt;
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlStates;
import com.bralenor.dompiecraftdsm.components.smsCard.SMSCardActionState;
import com.bralenor.dompiecraftdsm.components.smsCard.SMSCardKt;
import com.bralenor.dompiecraftdsm.components.smsCard.SMSCardStates;
import com.bralenor.dompiecraftdsm.components.tabNavigation.TabNavigationAction;
import com.bralenor.dompiecraftdsm.components.tabNavigation.TabNavigationData;
import com.bralenor.dompiecraftdsm.components.tabNavigation.TabNavigationKt;
import com.bralenor.dompiecraftdsm.components.toast.ToastActionState;
import com.bralenor.dompiecraftdsm.components.toast.ToastData;
import com.bralenor.dompiecraftdsm.components.toast.ToastKt;
import com.bralenor.dompiecraftdsm.components.topNavigation.TopAppBarKt;
import com.bralenor.dompiecraftdsm.components.topNavigation.TopNavigationKt;
import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopAppBarActions;
import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopAppBarData;
import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopNavigationActionState;
import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopNavigationStates;
import com.bralenor.dompiecraftdsm.components.upsellProduct.UpsellProductComponentKt;
import com.bralenor.dompiecraftdsm.components.upsellProduct.UpsellProductSelectorActions;
import com.bralenor.dompiecraftdsm.components.upsellProduct.UpsellProductSelectorData;
import com.bralenor.dompiecraftdsm.components.videoplayer.DOMVideoPlayerData;
import com.bralenor.dompiecraftdsm.components.videoplayer.DOMVideoPlayerKt;
import com.bralenor.dompiecraftdsm.components.videoplayer.DOMVideoPlayerState;
import com.bralenor.dompiecraftdsm.components.videoplayer.control.DOMVideoPlayerControlAction;
import com.bralenor.dompiecraftdsm.components.videoplayer.control.DOMVideoPlayerControlKt;
import com.bralenor.dompiecraftdsm.components.videoplayer.control.DOMVideoPlayerControlState;
import com.bralenor.domproduct.presentation.components.rewardsMemberAccessBanner.RewardsMemberAccessBannerAction;
import com.bralenor.domproduct.presentation.components.rewardsMemberAccessBanner.RewardsMemberAccessBannerData;
import com.bralenor.domproduct.presentation.components.rewardsMemberAccessBanner.RewardsMemberAccessBannerKt;
import com.bralenor.domproduct.presentation.sections.builder.cooking.CookingInstructionsSectionKt;
import com.bralenor.domproduct.presentation.states.builder.BuilderCookingInstructionState;
import com.bralenor.domproduct.productBuilder.presentation.components.cookingInstructionsSelectorSection.CookingInstructionsSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.cookingInstructionsSelectorSection.CookingInstructionsSelectorSectionData;
import com.bralenor.domproduct.productBuilder.presentation.components.cookingInstructionsSelectorSection.CookingInstructionsSelectorSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.crustSeasoningSection.CrustSeasoningSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.crustSeasoningSection.CrustSeasoningSectionData;
import com.bralenor.domproduct.productBuilder.presentation.components.crustSeasoningSection.CrustSeasoningSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.quantitySelectorSection.QuantitySelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.quantitySelectorSection.QuantitySelectorSectionData;
import com.bralenor.domproduct.productBuilder.presentation.components.quantitySelectorSection.QuantitySelectorSectionKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.q;

/**
 * Implements Function2 so an instance can be passed where a function of a Composer and an Integer
 * is expected. All fields are final, so repeated invocations reuse identical captured values.
 */
public final class LoyaltyDealsCardContentLambda implements Function2 {
    /**
     * Selects the callee in invoke: values 0 to 28 have explicit cases. Any other value, negative
     * or 29 and above, falls through to the quantity selector section.
     */
    public final int kind;
    /**
     * Passed second for kinds 2 and 22 and third for every other kind. Despite the name, it holds
     * a state object for kinds 10, 11 and 23, a Function2 for kind 5 and a Function1 for kind 26.
     */
    public final Object action;
    /**
     * Set only at construction and passed through untouched as the fourth argument of every
     * callee.
     */
    public final int changed;
    /**
     * Passed through as the fifth argument of every callee, right after changed.
     */
    public final int changed1;
    /**
     * Component payload, first argument for kinds 2 and 22 and second otherwise. It must be a
     * String for kind 8 and a states object for kinds 16, 17 and 24.
     */
    public final Object data;
    /**
     * Typed Object rather than Modifier because kinds 8 and 26 cast this slot to other types. It
     * is the last argument for kinds 2 and 22 and the first for the rest.
     */
    public final Object modifier;

    /**
     * Takes the payload first and requires a real Modifier, so it suits kinds whose case casts the
     * modifier slot to Modifier; the last parameter is the kind. Example: (data, action, modifier,
     * 5, 0, 13) later calls the results card function with 5 and 0 as its flags.
     */
    public LoyaltyDealsCardContentLambda(Object obj, Object action, Modifier modifier, int i3, int i4, int i) {
        this.kind = i;
        this.data = obj;
        this.action = action;
        this.modifier = modifier;
        this.changed = i3;
        this.changed1 = i4;
    }

    /**
     * Fills the same fields as the first constructor, but with the modifier slot first and typed
     * Object, which kinds 8 and 26 need. Nothing checks that the values fit the kind, so a
     * mismatch only shows up as a ClassCastException when invoke runs.
     */
    public LoyaltyDealsCardContentLambda(Object modifier, Object obj, Object action, int i3, int i4, int i) {
        this.kind = i;
        this.modifier = modifier;
        this.data = obj;
        this.action = action;
        this.changed = i3;
        this.changed1 = i4;
    }

    /**
     * Receives the Composer first and a boxed Integer second. Every call ends with the two stored
     * flags, the Composer and the unboxed Integer, in that order.
     */
    @Override
    public final Object invoke(Object obj2, Object obj3) {
        // Unboxing fails with a NullPointerException on null, and the cast fails on a non-Integer,
        // before any callee runs.
        int iIntValue = ((Integer) obj3).intValue();
        Object obj = this.data;
        Object obj4 = this.modifier;
        Object obj5 = this.action;
        // This cast comes before the switch, so a wrong first argument fails the same way for
        // every kind.
        Composer composer = (Composer) obj2;
        // Callees differ in argument order and types, so each case's casts, not the field names,
        // define what each slot must hold.
        switch (this.kind) {
            case 0:
                return LoyaltyDealsCardKt.recomposeLoyaltyDealsCard((Modifier) obj4, (LoyaltyDealsCardData) obj, (LoyaltyDealsCardAction) obj5, this.changed, this.changed1, composer, iIntValue);
            case 1:
                // The drops card reuses LoyaltyDealsCardAction, so kinds 0, 1 and 2 all expect the
                // same action type.
                return LoyaltyDropsCardKt.recomposeLoyaltyDropsCard((Modifier) obj4, (LoyaltyDropsCardData) obj, (LoyaltyDealsCardAction) obj5, this.changed, this.changed1, composer, iIntValue);
            case 2:
                // Kind 2 reorders the arguments to button, action, modifier, while still reading
                // the same fields.
                return LoyaltyDropsCardKt.recomposeLoyaltyDropsCardButton((LoyaltyDropsCardButtonSection.Button) obj, (LoyaltyDealsCardAction) obj5, (Modifier) obj4, this.changed, this.changed1, composer, iIntValue);
            case 3:
                return LoyaltyPointsTallyKt.recomposeLoyaltyPointsTally((Modifier) obj4, (LoyaltyPointsTallyData) obj, (LoyaltyPointsTallyAction) obj5, this.changed, this.changed1, composer, iIntValue);
            case 4:
                // Kinds 4 and 8 cast the action slot to a function type and kind 5 to Function2,
                // so these store callbacks rather than action objects.
                return LoyaltyQuestionsAndAnswersContentKt.recomposeLoyaltyQuestionsAndAnswersContent((Modifier) obj4, (LoyaltyQuestionsAndAnswersContentData) obj, (kotlin.jvm.functions.a) obj5, this.changed, this.changed1, composer, iIntValue);
            case 5:
                return MatchingAddressKt.recomposeMatchingAddress((Modifier) obj4, (MatchingAddressData) obj, (Function2) obj5, this.changed, this.changed1, composer, iIntValue);
            case 6:
                return MoreOptionsSelectorKt.recomposeMoreOptionsSelector((Modifier) obj4, (MoreOptionsSelectorData) obj, (MoreOptionsSelectorAction) obj5, this.changed, this.changed1, composer, iIntValue);
            case 7:
                return NationalCampaignTileKt.recomposeNationalCampaignTile((Modifier) obj4, (NationalCampaignTileData) obj, (NationalCampaignTileAction) obj5, this.changed, this.changed1, composer, iIntValue);
            case 8:
                // The only case whose data slot must be a String, and its modifier slot is not
                // cast to Modifier.
                return OptionsGridViewKt.recomposeOptionsGridOption((h2) obj4, (String) obj, (kotlin.jvm.functions.a) obj5, this.changed, this.changed1, composer, iIntValue);
            case 9:
                return OrderOnlineTileKt.recomposeOrderOnlineTile((Modifier) obj4, (OrderOnlineTileData) obj, (OrderOnlineTileAction) obj5, this.changed, this.changed1, composer, iIntValue);
            case 10:
                // Kinds 10 and 11 fill the third slot with a state object, but the call shape
                // otherwise matches the action-taking cases.
                return PercentageProgressBarKt.recomposePercentageProgressBar((Modifier) obj4, (PercentageProgressBarData) obj, (PercentageProgressBarState) obj5, this.changed, this.changed1, composer, iIntValue);
            case 11:
                return PriceRibbonKt.recomposePriceRibbon((Modifier) obj4, (PriceRibbonData) obj, (PriceRibbonState) obj5, this.changed, this.changed1, composer, iIntValue);
            case 12:
                return QuantitySelectorKt.recomposeQuantitySelector((Modifier) obj4, (QuantitySelectorData) obj, (QuantitySelectorAction) obj5, this.changed, this.changed1, composer, iIntValue);
            case 13:
                return ResultsCardKt.recomposeResultsCard((Modifier) obj4, (ResultsCardData) obj, (ResultsCardAction) obj5, this.changed, this.changed1, composer, iIntValue);
            case 14:
                return NonProfiledRewardsPointsTallyKt.recomposeNonProfiledRewardsPointsTally((Modifier) obj4, (NonProfiledRewardsPointsTallyData) obj, (NonProfiledRewardsPointsTallyAction) obj5, this.changed, this.changed1, composer, iIntValue);
            case 15:
                return ProfiledRewardsPointsTallyKt.recomposeProfiledRewardsPointsTally((Modifier) obj4, (ProfiledRewardsPointsTallyData) obj, (ProfiledRewardsPointsTallyAction) obj5, this.changed, this.changed1, composer, iIntValue);
            case 16:
                // Kinds 16 and 17 store state objects in the data slot and action-state objects in
                // the action slot.
                return SegmentedControlKt.recomposeSegmentedControl((Modifier) obj4, (SegmentedControlStates) obj, (SegmentedControlActionState) obj5, this.changed, this.changed1, composer, iIntValue);
            case 17:
                return SMSCardKt.recomposeSMSCard((Modifier) obj4, (SMSCardStates) obj, (SMSCardActionState) obj5, this.changed, this.changed1, composer, iIntValue);
            case 18:
                return TabNavigationKt.recomposeTabNavigation((Modifier) obj4, (TabNavigationData) obj, (TabNavigationAction) obj5, this.changed, this.changed1, composer, iIntValue);
            case 19:
                return ToastKt.recomposeToast((Modifier) obj4, (ToastData) obj, (ToastActionState) obj5, this.changed, this.changed1, composer, iIntValue);
            case 20:
                return TopAppBarKt.recomposeTopAppBar((Modifier) obj4, (TopAppBarData) obj, (TopAppBarActions) obj5, this.changed, this.changed1, composer, iIntValue);
            case 21:
                return TopNavigationKt.recomposeTopNavigation((Modifier) obj4, (TopNavigationStates) obj, (TopNavigationActionState) obj5, this.changed, this.changed1, composer, iIntValue);
            case 22:
                // Kind 22 follows kind 2's order: data, action, then modifier.
                return UpsellProductComponentKt.recomposeUpsellProductComponent((UpsellProductSelectorData) obj, (UpsellProductSelectorActions) obj5, (Modifier) obj4, this.changed, this.changed1, composer, iIntValue);
            case 23:
                // Kind 23 takes data plus a player state, while kind 24 takes a control state as
                // its payload plus a control action.
                return DOMVideoPlayerKt.recomposeDOMVideoPlayer((Modifier) obj4, (DOMVideoPlayerData) obj, (DOMVideoPlayerState) obj5, this.changed, this.changed1, composer, iIntValue);
            case 24:
                return DOMVideoPlayerControlKt.recomposeDOMVideoPlayerControl((Modifier) obj4, (DOMVideoPlayerControlState) obj, (DOMVideoPlayerControlAction) obj5, this.changed, this.changed1, composer, iIntValue);
            case 25:
                // Kind 25 and every later case, the default included, call into
                // com.bralenor.domproduct packages instead of the dompiecraftdsm component
                // packages.
                return RewardsMemberAccessBannerKt.recomposeRewardsMemberAccessBanner((Modifier) obj4, (RewardsMemberAccessBannerData) obj, (RewardsMemberAccessBannerAction) obj5, this.changed, this.changed1, composer, iIntValue);
            case 26:
                // Passes the modifier slot first but cast to BuilderCookingInstructionState,
                // followed by the payload and a Function1. It must therefore be built with the
                // second constructor.
                return CookingInstructionsSectionKt.recomposeCookingInstructionsSection((BuilderCookingInstructionState) obj4, (q) obj, (Function1) obj5, this.changed, this.changed1, composer, iIntValue);
            case 27:
                return CookingInstructionsSelectorSectionKt.recomposeCookingInstructionsSelectorSection((Modifier) obj4, (CookingInstructionsSelectorSectionData) obj, (CookingInstructionsSelectorSectionAction) obj5, this.changed, this.changed1, composer, iIntValue);
            case 28:
                return CrustSeasoningSectionKt.recomposeCrustSeasoningSection((Modifier) obj4, (CrustSeasoningSectionData) obj, (CrustSeasoningSectionAction) obj5, this.changed, this.changed1, composer, iIntValue);
            // Catches kind 29 and any value outside 0 to 28, so an unexpected kind calls the
            // quantity selector section. It fails only if the stored values do not fit that
            // function's types.
            default:
                return QuantitySelectorSectionKt.recomposeQuantitySelectorSection((Modifier) obj4, (QuantitySelectorSectionData) obj, (QuantitySelectorSectionAction) obj5, this.changed, this.changed1, composer, iIntValue);
        }
    }
}
