/*
 * Pairs a captured String and int with a route number so one Function2 object can call any of
 * thirty target functions. invoke casts its first argument to Composer, unboxes the second as an
 * int, and hands the stored label and value to the target picked by selector. It returns that
 * target's result unchanged. The stored values are final, so repeated calls pass the same label
 * and value.
 */
package com.bralenor.domcart.presentation.component;

import androidx.compose.runtime.Composer;

import com.bralenor.domcheckout.presentation.components.DominosRewardsKt;
import com.bralenor.domcheckout.presentation.components.payment.ButtonLoadingStateKt;
import com.bralenor.domcommons.presentation.productUpsell.StJudeWaterfallUpsellKt;
import com.bralenor.domdeals.presentation.components.dealSummary.DealSummaryKt;
import com.bralenor.dompiecraftdsm.atoms.LocalDealPriceKt;
import com.bralenor.dompiecraftdsm.components.builderToppingsSelector.BuilderToppingsSelectorKt;
import com.bralenor.dompiecraftdsm.components.confirmLocationCard.ConfirmLocationCardKt;
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswers.LoyaltyQuestionsAndAnswersContentKt;
import com.bralenor.dompiecraftdsm.components.orderOnlineTile.OrderOnlineTileKt;
import com.bralenor.dompiecraftdsm.components.productCell.ProductCaloriesKt;
import com.bralenor.dompiecraftdsm.components.productCell.ProductDescriptionKt;
import com.bralenor.dompiecraftdsm.components.productCell.ProductSpecialInstructionsKt;
import com.bralenor.dompiecraftdsm.extensions.ComposeExtensionsKt;
import com.bralenor.domproduct.presentation.sections.repizza.RePizzaViewKt;
import com.bralenor.domproduct.productBuilder.presentation.components.singleProductUpsell.SingleProductUpsellKt;
import com.bralenor.domprofile.presentation.view.simplifiedSignUp.SimplifiedSignUpFormKt;
import com.bralenor.domservicemethod.component.StoreClosedMessageKt;
import com.bralenor.domtracker.presentation.components.bounceback.confirmation.BounceBackConfirmationComponentKt;
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ClaimRewardsBannerKt;
import com.bralenor.loyalty.presentation.components.loyaltyBandJumper.BandJumperKt;
import com.bralenor.loyalty.presentation.components.loyaltyPerks.LoyaltyPerksCardKt;

import kotlin.jvm.functions.Function2;

/**
 * Shared composable restart lambda capturing a string and an int; the selector picks the target composable.
 */
public final class LabelledComposableRouteLambda implements Function2 {
    /**
     * Routes 0 to 28 have their own branch. Any other number, such as 29, 40 or -1, reaches
     * showDescription in the default branch, so a wrong number does not fail.
     */
    public final int selector;
    /**
     * label is passed as is; a null stored here reaches the target unchanged, and what happens
     * next depends on that target.
     */
    public final String label;
    /**
     * value is handed through with no change or range check; its meaning belongs to each target.
     */
    public final int value;

    /**
     * Swapping label and value will not compile because their types differ. A swapped value and
     * selector does compile and picks the wrong route, e.g. (text, 5, 0) routes to case 0 while
     * (text, 0, 5) routes to case 5.
     */
    public LabelledComposableRouteLambda(String label, int value, int selector) {
        this.selector = selector;
        this.label = label;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // For example, new LabelledComposableRouteLambda(text, 3, 8) invoked with (composer, 1)
        // calls BuilderToppingsSelectorKt.invokeSelectedOptionsLabel(text, 3, composer, 1) and
        // returns its result.
        switch (this.selector) {
            case 0:
                // p2 must be a non-null Integer: null fails on unboxing and any other type fails
                // the cast, both before the target runs. p1 may be null, since a reference cast
                // lets null through.
                return CartUpsellDealComponentKt.upsellDealTitle(this.label, this.value, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return CartUpsellDealComponentKt.upsellDealDescription(this.label, this.value, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return DominosRewardsKt.headTextV2Recompose(this.label, this.value, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                return ButtonLoadingStateKt.invokeButtonLoadingState(this.label, this.value, (Composer) p1, ((Integer) p2).intValue());
            case 4:
                return StJudeWaterfallUpsellKt.showHeaderTitle(this.label, this.value, (Composer) p1, ((Integer) p2).intValue());
            case 5:
                return DealSummaryKt.dealSummaryText(this.label, this.value, (Composer) p1, ((Integer) p2).intValue());
            case 6:
                return LocalDealPriceKt.localDealPriceScope(this.label, this.value, (Composer) p1, ((Integer) p2).intValue());
            case 7:
                // Routes 7 and 8 reach two functions in the same file, so the selector alone
                // decides which one receives label and value.
                return BuilderToppingsSelectorKt.invokeTitle(this.label, this.value, (Composer) p1, ((Integer) p2).intValue());
            case 8:
                return BuilderToppingsSelectorKt.invokeSelectedOptionsLabel(this.label, this.value, (Composer) p1, ((Integer) p2).intValue());
            case 9:
                return ConfirmLocationCardKt.invokeSimpleText(this.label, this.value, (Composer) p1, ((Integer) p2).intValue());
            case 10:
                return ConfirmLocationCardKt.invokeTitleText(this.label, this.value, (Composer) p1, ((Integer) p2).intValue());
            case 11:
                return LoyaltyQuestionsAndAnswersContentKt.invokeSectionHeader(this.label, this.value, (Composer) p1, ((Integer) p2).intValue());
            case 12:
                return OrderOnlineTileKt.renderWelcomeBack(this.label, this.value, (Composer) p1, ((Integer) p2).intValue());
            case 13:
                return ProductCaloriesKt.renderProductCalories(this.label, this.value, (Composer) p1, ((Integer) p2).intValue());
            case 14:
                return ProductDescriptionKt.invokeProductDescription(this.label, this.value, (Composer) p1, ((Integer) p2).intValue());
            case 15:
                return ProductSpecialInstructionsKt.invokeProductSpecialInstructionsLambda(this.label, this.value, (Composer) p1, ((Integer) p2).intValue());
            case 16:
                return ComposeExtensionsKt.trackDialogRecomposed(this.label, this.value, (Composer) p1, ((Integer) p2).intValue());
            case 17:
                return RePizzaViewKt.titleComposable(this.label, this.value, (Composer) p1, ((Integer) p2).intValue());
            case 18:
                return RePizzaViewKt.descriptionComposable(this.label, this.value, (Composer) p1, ((Integer) p2).intValue());
            case 19:
                return SingleProductUpsellKt.createImageComposable(this.label, this.value, (Composer) p1, ((Integer) p2).intValue());
            case 20:
                return SingleProductUpsellKt.createMessageComposable(this.label, this.value, (Composer) p1, ((Integer) p2).intValue());
            case 21:
                return SingleProductUpsellKt.addTagComposable(this.label, this.value, (Composer) p1, ((Integer) p2).intValue());
            case 22:
                return SimplifiedSignUpFormKt.emailFieldContent(this.label, this.value, (Composer) p1, ((Integer) p2).intValue());
            case 23:
                return StoreClosedMessageKt.storeClosedMessageEntry(this.label, this.value, (Composer) p1, ((Integer) p2).intValue());
            case 24:
                return BounceBackConfirmationComponentKt.recomposeHeaderContent(this.label, this.value, (Composer) p1, ((Integer) p2).intValue());
            case 25:
                // Routes 25 to 27 all reach functions in ClaimRewardsBannerKt. Mixing up these
                // three numbers still compiles and runs, but shows label in another spot.
                return ClaimRewardsBannerKt.renderBannerText(this.label, this.value, (Composer) p1, ((Integer) p2).intValue());
            case 26:
                return ClaimRewardsBannerKt.renderBannerTitle(this.label, this.value, (Composer) p1, ((Integer) p2).intValue());
            case 27:
                return ClaimRewardsBannerKt.renderBannerSubtitle(this.label, this.value, (Composer) p1, ((Integer) p2).intValue());
            case 28:
                return BandJumperKt.completeCardContent(this.label, this.value, (Composer) p1, ((Integer) p2).intValue());
            default:
                return LoyaltyPerksCardKt.showDescription(this.label, this.value, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
