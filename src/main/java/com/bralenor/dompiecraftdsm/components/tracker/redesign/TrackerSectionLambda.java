/*
 * Turns thirty composable targets into one two-argument Kotlin function taking a Composer and a
 * boxed int, with the index given at construction selecting the target. Each target also receives
 * the captured int value as its first argument. The targets cover tracker pill states, order
 * summary, upsell, user account, video player control, brush gradients, banners and product
 * builder sections. All of them share the signature (int, Composer, int).
 */
package com.bralenor.dompiecraftdsm.components.tracker.redesign;

import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.components.trackerOrderSummary.TrackerOrderSummaryKt;
import com.bralenor.dompiecraftdsm.components.upsellProduct.UpsellProductComponentKt;
import com.bralenor.dompiecraftdsm.components.userAccount.DOMUserAccountKt;
import com.bralenor.dompiecraftdsm.components.videoplayer.control.DOMVideoPlayerControlKt;
import com.bralenor.dompiecraftdsm.theme.DomBrushKt;
import com.bralenor.domproduct.presentation.components.bannerCard.BannerCardKt;
import com.bralenor.domproduct.presentation.components.rewardsMemberAccessBanner.RewardsMemberAccessBannerKt;
import com.bralenor.domproduct.presentation.sections.LocationItemSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.BuilderLoadingViewKt;
import com.bralenor.domproduct.presentation.sections.builder.addMore.BuilderAddMoreToppingsUiViewKt;
import com.bralenor.domproduct.presentation.sections.builder.base.BuilderBaseCrustGridViewKt;
import com.bralenor.domproduct.presentation.sections.builder.base.BuilderBaseNoImageViewKt;
import com.bralenor.domproduct.presentation.sections.builder.base.BuilderBaseSectionKt;

import kotlin.jvm.functions.Function2;

public final class TrackerSectionLambda implements Function2 {
    public final int index;
    /**
     * Passed as the first argument to every branch, ahead of the Composer. Its meaning belongs to
     * the called function and it is not read here.
     */
    public final int value;

    /**
     * The value comes before the index, unlike the order of the field declarations. Both are int,
     * so a swapped call compiles and selects the wrong target.
     */
    public TrackerSectionLambda(int value, int i) {
        this.index = i;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // The Composer cast happens once, before the switch, so every branch shares it. A
        // non-Composer argument throws ClassCastException whatever the index.
        Composer composer = (Composer) composerObject;
        // Example: TrackerSectionLambda(5, 3) invoked with a Composer c and Integer 1 takes case 3
        // and calls TrackerPillV2Kt.invokeCanceledPreview(5, c, 1).
        switch (this.index) {
            case 0:
                // Cases 0 to 6 are tracker pill targets. The active, golden, inactive and canceled
                // variants are interleaved rather than grouped, so look up each case instead of
                // inferring it from its neighbours.
                return TrackerPillV2Kt.invokeInProgressLeftActivePreview(this.value, composer, ((Integer) changedObject).intValue());
            case 1:
                return TrackerPillV2Kt.invokeCompleteActivePreview(this.value, composer, ((Integer) changedObject).intValue());
            case 2:
                return TrackerPillV2Kt.invokeInProgressLeftGoldenPreview(this.value, composer, ((Integer) changedObject).intValue());
            case 3:
                return TrackerPillV2Kt.invokeCanceledPreview(this.value, composer, ((Integer) changedObject).intValue());
            case 4:
                return TrackerPillV2Kt.invokeCompleteActiveGoldenPreview(this.value, composer, ((Integer) changedObject).intValue());
            case 5:
                return TrackerPillV2Kt.invokeCompleteInactivePreview(this.value, composer, ((Integer) changedObject).intValue());
            case 6:
                return TrackerPillV2Kt.invokeCanceledGoldenPreview(this.value, composer, ((Integer) changedObject).intValue());
            case 7:
                // Cases 7 and 8 render the order summary, expanded and collapsed.
                return TrackerOrderSummaryKt.previewExpandedContent(this.value, composer, ((Integer) changedObject).intValue());
            case 8:
                return TrackerOrderSummaryKt.previewCollapsedContent(this.value, composer, ((Integer) changedObject).intValue());
            case 9:
                // Case 9 is the only upsell target, sitting between the order summary and user
                // account groups.
                return UpsellProductComponentKt.invokeUpsellProductPreview(this.value, composer, ((Integer) changedObject).intValue());
            case 10:
                // Cases 10 to 13 are the four user account variants. They follow the same variant
                // order as the grouped empty actions of the parameterless dispatcher in
                // TopSummaryLambda.
                return DOMUserAccountKt.previewLoggedInComposable(this.value, composer, ((Integer) changedObject).intValue());
            case 11:
                return DOMUserAccountKt.previewLoggedInWithSettingsComposable(this.value, composer, ((Integer) changedObject).intValue());
            case 12:
                return DOMUserAccountKt.previewLoggedInBigNameComposable(this.value, composer, ((Integer) changedObject).intValue());
            case 13:
                return DOMUserAccountKt.previewNotLoggedInComposable(this.value, composer, ((Integer) changedObject).intValue());
            case 14:
                // Cases 14 and 15 cover the paused and playing video control.
                return DOMVideoPlayerControlKt.invokePausePreview(this.value, composer, ((Integer) changedObject).intValue());
            case 15:
                return DOMVideoPlayerControlKt.invokePlayPreview(this.value, composer, ((Integer) changedObject).intValue());
            case 16:
                // Cases 16 to 20 each target one gradient brush.
                return DomBrushKt.premiumSeriesGradientPreview(this.value, composer, ((Integer) changedObject).intValue());
            case 17:
                return DomBrushKt.orderCardGlowGradientPreview(this.value, composer, ((Integer) changedObject).intValue());
            case 18:
                return DomBrushKt.blueRedGradientPreview(this.value, composer, ((Integer) changedObject).intValue());
            case 19:
                return DomBrushKt.completedCardGlowGradientPreview(this.value, composer, ((Integer) changedObject).intValue());
            case 20:
                return DomBrushKt.whiteGradientPreview(this.value, composer, ((Integer) changedObject).intValue());
            case 21:
                // Cases 21 and 22 cover the banner card and the rewards member access banner. Case
                // 23 covers the location item section.
                return BannerCardKt.recomposePreviewBannerCard(this.value, composer, ((Integer) changedObject).intValue());
            case 22:
                return RewardsMemberAccessBannerKt.renderPreview(this.value, composer, ((Integer) changedObject).intValue());
            case 23:
                return LocationItemSectionKt.invokeLocationItemSectionPreview(this.value, composer, ((Integer) changedObject).intValue());
            case 24:
                // Cases 24 to 29 belong to the product builder sections: loading, add-more
                // toppings, crust grid, the no-image selectors and the base section.
                return BuilderLoadingViewKt.invokeBuilderLoadingView(this.value, composer, ((Integer) changedObject).intValue());
            case 25:
                return BuilderAddMoreToppingsUiViewKt.invokeAddMoreToppingsPreview(this.value, composer, ((Integer) changedObject).intValue());
            case 26:
                return BuilderBaseCrustGridViewKt.updateBuilderBaseCrustGridViewPreview(this.value, composer, ((Integer) changedObject).intValue());
            case 27:
                return BuilderBaseNoImageViewKt.invokeBaseSelectorFourItemsPreview(this.value, composer, ((Integer) changedObject).intValue());
            case 28:
                return BuilderBaseNoImageViewKt.invokeSizeSelectorThreeItemsPreview(this.value, composer, ((Integer) changedObject).intValue());
            // Index 29 and any value outside 0 to 28 reach the base section target.
            default:
                return BuilderBaseSectionKt.invokeBuilderBaseSectionPreview(this.value, composer, ((Integer) changedObject).intValue());
        }
    }
}
