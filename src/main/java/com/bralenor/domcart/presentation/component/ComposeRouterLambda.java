/*
 * Packs up to two object arguments and two int arguments together with a kind code. Later, when
 * invoked with a Composer and an int, it forwards them to one of thirty composable functions
 * chosen by that code. The constructors only fill the fields, and invoke reads the same fields
 * each time, so one instance can be invoked repeatedly with the same captured values. Which object
 * goes in firstArg and which in secondArg, and how each is cast, depends entirely on kind, so a
 * constructor call and its case must agree.
 */
package com.bralenor.domcart.presentation.component;

import androidx.activity.j0;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.s0;

import com.bralenor.domcheckout.presentation.components.checkoutCard.CheckoutCardKt;
import com.bralenor.domcommons.domain.models.cart.MinimumSpendDeal;
import com.bralenor.domcommons.presentation.components.strictPassword.StrictPasswordComponentKt;
import com.bralenor.domcommons.presentation.components.strictPassword.StrictPasswordState;
import com.bralenor.domdeals.presentation.components.unlockMoreDealsCTA.UnlockMoreDealsAction;
import com.bralenor.domdeals.presentation.components.unlockMoreDealsCTA.UnlockMoreDealsCTAKt;
import com.bralenor.domlocationsdk.presentation.view.domDynamicMapView.DomDynamicMapViewKt;
import com.bralenor.dommain.globallistener.UnauthorizedTokenListenerKt;
import com.bralenor.dommain.presentation.view.debugDrawer.ABTestScreenKt;
import com.bralenor.dommain.presentation.view.debugDrawer.AnalyticsTableScreenKt;
import com.bralenor.dommain.presentation.view.debugDrawer.cmsValidation.CMSValidationScreenKt;
import com.bralenor.dommain.presentation.view.debugDrawer.cmsValidation.CMSValidationViewModel;
import com.bralenor.dommain.presentation.viewmodel.ABTestDebugViewModel;
import com.bralenor.dommain.presentation.viewmodel.AnalyticsPayloadListenerViewModel;
import com.bralenor.domnetworksdk.handler.NetworkErrorHandler;
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo;
import com.bralenor.dompiecraftdsm.atoms.horizontallyStretchBadge.HorizontallyStretchBadgeData;
import com.bralenor.dompiecraftdsm.atoms.horizontallyStretchBadge.HorizontallyStretchBadgeKt;
import com.bralenor.dompiecraftdsm.atoms.pointsTally.PointsTallyData;
import com.bralenor.dompiecraftdsm.atoms.pointsTally.PointsTallyKt;
import com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar.RewardsProgressBarIndicatorData;
import com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar.RewardsProgressBarKt;
import com.bralenor.dompiecraftdsm.atoms.roundedBadge.RoundedBadgeData;
import com.bralenor.dompiecraftdsm.atoms.roundedBadge.RoundedBadgeKt;
import com.bralenor.dompiecraftdsm.atoms.roundedRectangleBadge.RoundedRectangleBadgeData;
import com.bralenor.dompiecraftdsm.atoms.roundedRectangleBadge.RoundedRectangleBadgeKt;
import com.bralenor.dompiecraftdsm.components.BackHandlerKt;
import com.bralenor.dompiecraftdsm.components.allergenDisclosure.AllergenDisclosureKt;
import com.bralenor.dompiecraftdsm.components.annotatedTag.AnnotatedTagData;
import com.bralenor.dompiecraftdsm.components.annotatedTag.AnnotatedTagKt;
import com.bralenor.dompiecraftdsm.components.builderMoreOptionsSelector.BuilderMoreOptionsSelectorAction;
import com.bralenor.dompiecraftdsm.components.builderMoreOptionsSelector.BuilderMoreToppingsSelectorKt;
import com.bralenor.dompiecraftdsm.components.confirmLocationCard.ConfirmLocationCardActionState;
import com.bralenor.dompiecraftdsm.components.confirmLocationCard.ConfirmLocationCardKt;
import com.bralenor.dompiecraftdsm.components.confirmLocationCard.ConfirmLocationCardState;
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData;
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageKt;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardKt;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardProgressBarSection;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops.DropsImageKt;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops.LoyaltyDropsCardImageSection;
import com.bralenor.dompiecraftdsm.components.loyaltyPointsOrderSection.LoyaltyPointsOrderSectionData;
import com.bralenor.dompiecraftdsm.components.loyaltyPointsOrderSection.LoyaltyPointsOrderSectionKt;
import com.bralenor.dompiecraftdsm.components.loyaltyPointsTally.LoyaltyPointsTallyDescriptionData;
import com.bralenor.dompiecraftdsm.components.loyaltyPointsTally.LoyaltyPointsTallyKt;
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownData;
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownKt;
import com.bralenor.dompiecraftdsm.components.stJudeDonationTracker.StJudeDonationTrackerData;
import com.bralenor.dompiecraftdsm.components.stJudeDonationTracker.StJudeDonationTrackerKt;
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI;
import com.bralenor.dompiecraftdsm.components.tag.TagKt;
import com.bralenor.dompiecraftdsm.components.tracker.redesign.PillStateV2;
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerPillV2Kt;
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions;
import com.bralenor.domprofile.domain.usecase.SignOutUseCase;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Implements the raw Function2 so it can be passed wherever a two-argument Kotlin function is
 * expected; the first argument must be a Composer and the second an Integer, or invoke throws
 * ClassCastException.
 */
public final class ComposeRouterLambda implements Function2 {
    /**
     * First captured object; in most cases it is the content data, such as a state, view model or
     * badge data, rather than the Modifier.
     */
    public final Object firstArg;
    /**
     * Second captured object; in most Modifier-taking cases it holds the Modifier, which is why
     * the Modifier-first constructor stores its Modifier here.
     */
    public final Object secondArg;
    /**
     * First captured int, forwarded unchanged to every target, though its position varies: it is
     * the first argument for kind 3 and the second for kind 6.
     */
    public final int changed;
    /**
     * Second captured int, forwarded unchanged; in every case it is the argument placed just
     * before the Composer.
     */
    public final int changedFlags;
    // Selects which composable this restart lambda re-invokes.
    public final int kind;

    /**
     * Stores the arguments in the order given, so the caller must put each object into the slot
     * that the kind's case reads.
     */
    public ComposeRouterLambda(Object firstArg, Object secondArg, int changed, int changedFlags, int kind) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changed = changed;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    /**
     * Takes the Modifier first but stores it in secondArg, the slot the Modifier-taking cases
     * read; with kind 12, for example, invoke calls rerenderPointsTally(modifier, data, ...),
     * putting the Modifier back in front.
     */
    public ComposeRouterLambda(Modifier modifier, Object firstArg, int changed, int changedFlags, int kind) {
        this.secondArg = modifier;
        this.firstArg = firstArg;
        this.changed = changed;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    /**
     * Fixes kind to 3; the leading int becomes changed, which case 3 passes as the first argument
     * of requirementsContent, ahead of the message and the requirement.
     */
    public ComposeRouterLambda(int changed, String strictPasswordMessage, GenericInputErrorInfo unfulfilledRequirement, int changedFlags) {
        this.kind = 3;
        this.changed = changed;
        this.firstArg = strictPasswordMessage;
        this.secondArg = unfulfilledRequirement;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind to 6 and spreads the arguments across the shared fields: centerCoords goes to
     * changed and drawPlaceholder to changedFlags, so for new ComposeRouterLambda(list, 5, fn, 0),
     * invoke(c, 1) calls invokeRenderCarryoutMarkers(list, 5, fn, 0, c, 1).
     */
    public ComposeRouterLambda(List caPositions, int centerCoords, Function1 bitmapClipRect, int drawPlaceholder) {
        this.kind = 6;
        this.firstArg = caPositions;
        this.changed = centerCoords;
        this.secondArg = bitmapClipRect;
        this.changedFlags = drawPlaceholder;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        // Copies the fields to locals once and casts them per case; a cast fails only for a
        // non-null value of the wrong type, so a null in either slot reaches the target as null.
        Object first = this.firstArg;
        Object second = this.secondArg;
        Composer composer1 = (Composer) composer;
        // Unboxes the second argument, so a null here throws NullPointerException before any
        // target runs.
        int intValue = (Integer) i;
        // Returns whatever the chosen target returns; the Composer and the int from this call are
        // always the last two arguments, after changed and changedFlags.
        return switch (this.kind) {
            case 0 ->
                MinSpendProgressComponentKt.recomposeMinSpendProgressComponent(
                    (MinimumSpendDeal) first, (Modifier) second, changed, changedFlags, composer1, intValue);
            // Reads secondArg as a Function2 rather than a Modifier, so neither slot holds a
            // Modifier for this kind.
            case 1 ->
                Prop65WarningTextKt.renderProp65WarningText((String) first, (Function2) second, changed, changedFlags, composer1, intValue);
            // Passes the Modifier from secondArg first and the Function2 from firstArg second, the
            // reverse of the slot order.
            case 2 ->
                CheckoutCardKt.recomposeCheckoutCard((Modifier) second, (Function2) first, changed, changedFlags, composer1, intValue);
            case 3 ->
                StrictPasswordComponentKt.requirementsContent(changed, (String) first, (GenericInputErrorInfo) second, changedFlags, composer1, intValue);
            case 4 ->
                StrictPasswordComponentKt.strictPasswordComponentContent((Modifier) second, (StrictPasswordState) first, changed, changedFlags, composer1, intValue);
            case 5 ->
                UnlockMoreDealsCTAKt.unlockMoreDealsCTABlock((Modifier) second, (UnlockMoreDealsAction) first, changed, changedFlags, composer1, intValue);
            // This is the only case that places changed between the two objects, matching the
            // field mapping of the kind-6 constructor.
            case 6 ->
                DomDynamicMapViewKt.invokeRenderCarryoutMarkers((List) first, changed, (Function1) second, changedFlags, composer1, intValue);
            case 7 ->
                UnauthorizedTokenListenerKt.renderUnauthorizedTokenListener((NetworkErrorHandler) first, (SignOutUseCase) second, changed, changedFlags, composer1, intValue);
            // Kinds 8 to 10 share one shape: a view model in firstArg and a Function0 in
            // secondArg, both set through the general constructor.
            case 8 ->
                ABTestScreenKt.ABTestScreenUpdate((ABTestDebugViewModel) first,(Function0) second, changed, changedFlags, composer1, intValue);
            case 9 ->
                AnalyticsTableScreenKt.analyticsTableScreen((AnalyticsPayloadListenerViewModel) first,(Function0) second, changed, changedFlags, composer1, intValue);
            case 10 ->
                CMSValidationScreenKt.updateCMSValidationScreen((CMSValidationViewModel) first,(Function0) second, changed, changedFlags, composer1, intValue);
            case 11 ->
                HorizontallyStretchBadgeKt.restartBadge((HorizontallyStretchBadgeData) first,(Modifier) second, changed, changedFlags, composer1, intValue);
            case 12 ->
                PointsTallyKt.rerenderPointsTally((Modifier) second,(PointsTallyData) first, changed, changedFlags, composer1, intValue);
            case 13 ->
                RewardsProgressBarKt.invokeGapIndicator((Modifier) second,(RewardsProgressBarIndicatorData) first, changed, changedFlags, composer1, intValue);
            case 14 ->
                RoundedBadgeKt.roundedBadgeContent((RoundedBadgeData) first,(Modifier) second, changed, changedFlags, composer1, intValue);
            case 15 ->
                RoundedRectangleBadgeKt.invokeRoundedRectangleBadge((RoundedRectangleBadgeData) first,(Modifier) second, changed, changedFlags, composer1, intValue);
            case 16 ->
                BackHandlerKt.recomposeBackPressHandler((j0) first, (Function0) second, changed, changedFlags, composer1, intValue);
            // Both slots are cast to the same type s0, so only their order decides which value the
            // target receives first.
            case 17 ->
                AllergenDisclosureKt.renderAllergenDisclosure((s0) first, (s0) second, changed, changedFlags, composer1, intValue);
            case 18 ->
                AnnotatedTagKt.renderAnnotatedTag((Modifier) second, (AnnotatedTagData) first, changed, changedFlags, composer1, intValue);
            case 19 ->
                BuilderMoreToppingsSelectorKt.selectorRestartContent((Modifier) second, (BuilderMoreOptionsSelectorAction) first, changed, changedFlags, composer1, intValue);
            // Passes two state objects and no Modifier.
            case 20 ->
                ConfirmLocationCardKt.invokeConfirmLocationCard((ConfirmLocationCardState) first, (ConfirmLocationCardActionState) second, changed, changedFlags, composer1, intValue);
            // Kinds 21 to 28 all pass the Modifier from secondArg first and the data object from
            // firstArg second.
            case 21 ->
                DOMAsyncImageKt.invokeDOMAsyncImage((Modifier) second, (DOMAsyncImageData) first, changed, changedFlags, composer1, intValue);
            case 22 ->
                LoyaltyDealsCardKt.progressBarContent((Modifier) second, (LoyaltyDealsCardProgressBarSection) first, changed, changedFlags, composer1, intValue);
            case 23 ->
                DropsImageKt.dropsImageContent((Modifier) second, (LoyaltyDropsCardImageSection) first, changed, changedFlags, composer1, intValue);
            case 24 ->
                LoyaltyPointsOrderSectionKt.recomposeLoyaltyPointsOrder((Modifier) second, (LoyaltyPointsOrderSectionData) first, changed, changedFlags, composer1, intValue);
            case 25 ->
                LoyaltyPointsTallyKt.renderDescription((Modifier) second, (LoyaltyPointsTallyDescriptionData) first, changed, changedFlags, composer1, intValue);
            case 26 ->
                DOMMarkdownKt.recomposeDOMMarkdown((Modifier) second, (DOMMarkdownData) first, changed, changedFlags, composer1, intValue);
            case 27 ->
                StJudeDonationTrackerKt.invokeTracker((Modifier) second, (StJudeDonationTrackerData) first, changed, changedFlags, composer1, intValue);
            case 28 ->
                TagKt.invokeTag((Modifier) second, (TagDataUI) first, changed, changedFlags, composer1, intValue);
            // Catches every kind not listed, including negatives and values above 28; it throws
            // ClassCastException unless firstArg is a PillStateV2 and secondArg is a
            // TrackerThemeOptions, or either is null.
            default ->
                TrackerPillV2Kt.invokeV2Content((PillStateV2) first, (TrackerThemeOptions) second, changed, changedFlags, composer1, intValue);
        };
    }
}
