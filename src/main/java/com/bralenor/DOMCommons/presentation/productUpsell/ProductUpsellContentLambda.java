/*
 * Puts thirty composable bodies behind a single Function2 class; each body takes one captured int
 * plus the Composer and int passed to invoke. kind chooses the body, and value is forwarded
 * unchanged to whichever one runs. Because every branch has the same argument shape, one class can
 * stand in for bodies in the product upsell, store info, terms of use and deal packages.
 */
package com.bralenor.domcommons.presentation.productUpsell;

import androidx.compose.runtime.Composer;

import com.bralenor.domcommons.presentation.productUpsell.upsellV2.ProductUpsellV2Kt;
import com.bralenor.domcommons.presentation.storeInfo.StoreInfoViewKt;
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseViewKt;
import com.bralenor.domdeals.presentation.components.dealDetails.dealSummarySection.DealDetailsDealSummarySectionKt;
import com.bralenor.domdeals.presentation.components.dealDetails.headerSection.DealDetailsHeaderSectionKt;
import com.bralenor.domdeals.presentation.components.dealSlot.DealSlotCellKt;
import com.bralenor.domdeals.presentation.components.dealSlot.DealUpsellSlotKt;
import com.bralenor.domdeals.presentation.components.dealSummary.DealSummaryKt;

import kotlin.jvm.functions.Function2;

public final class ProductUpsellContentLambda implements Function2
{
    /**
     * Passed as the first argument to every branch; this class never reads it otherwise or changes
     * it.
     */
    public final int value;
    // Which of the grouped lambda bodies invoke() runs.
    public final int kind;

    /**
     * value comes first and kind second. Both are int, so swapping them still compiles but selects
     * another body: (3, 0) runs productUpsellWithoutTagPreview with 3, while (0, 3) runs
     * renderHeaderView with 0.
     */
    public ProductUpsellContentLambda(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // arg1 must be a Composer and arg2 a non-null Number. A null arg2 throws
        // NullPointerException at intValue, and a Long is narrowed to int.
        switch (kind) {
            case 0: {
                // Kinds 0 to 5 target ProductUpsellKt, StJudeWaterfallUpsellKt and
                // ProductUpsellV2Kt; 6 to 9 StoreInfoViewKt; 10 to 12 TermsOfUseViewKt; 13 to 18
                // the deal details sections; 19 to 25 the deal slot files; and 26 onward
                // DealSummaryKt.
                return ProductUpsellKt.productUpsellWithoutTagPreview(value, (Composer)arg1, ((Number)arg2).intValue());
            }
            case 1: {
                return ProductUpsellKt.productUpsellPreview(value, (Composer)arg1, ((Number)arg2).intValue());
            }
            case 2: {
                return StJudeWaterfallUpsellKt.showStJudeWaterfallUpsellPreview(value, (Composer)arg1, ((Number)arg2).intValue());
            }
            case 3: {
                return ProductUpsellV2Kt.renderHeaderView(value, (Composer)arg1, ((Number)arg2).intValue());
            }
            case 4: {
                return ProductUpsellV2Kt.renderPreview(value, (Composer)arg1, ((Number)arg2).intValue());
            }
            case 5: {
                return ProductUpsellV2Kt.renderWithoutTagPreview(value, (Composer)arg1, ((Number)arg2).intValue());
            }
            case 6: {
                return StoreInfoViewKt.recomposeStoreInfoCardPreview(value, (Composer)arg1, ((Number)arg2).intValue());
            }
            case 7: {
                return StoreInfoViewKt.recomposeStoreInfoCardLoadingStatePreview(value, (Composer)arg1, ((Number)arg2).intValue());
            }
            case 8: {
                return StoreInfoViewKt.recomposeStoreInfoCardWithEstimatedWaitMinutesPreview(value, (Composer)arg1, ((Number)arg2).intValue());
            }
            case 9: {
                return StoreInfoViewKt.recomposeStoreInfoCardShimmerPreview(value, (Composer)arg1, ((Number)arg2).intValue());
            }
            case 10: {
                return TermsOfUseViewKt.renderLoadingStatePreview(value, (Composer)arg1, ((Number)arg2).intValue());
            }
            case 11: {
                return TermsOfUseViewKt.renderContentPreview(value, (Composer)arg1, ((Number)arg2).intValue());
            }
            case 12: {
                return TermsOfUseViewKt.renderLoadingState(value, (Composer)arg1, ((Number)arg2).intValue());
            }
            case 13: {
                return DealDetailsDealSummarySectionKt.dealDetailsContentPreview(value, (Composer)arg1, ((Number)arg2).intValue());
            }
            case 14: {
                return DealDetailsHeaderSectionKt.invokeWeekLongPreview(value, (Composer)arg1, ((Number)arg2).intValue());
            }
            case 15: {
                return DealDetailsHeaderSectionKt.invokeLocalDealPreview(value, (Composer)arg1, ((Number)arg2).intValue());
            }
            case 16: {
                return DealDetailsHeaderSectionKt.invokeMixAndMatchPreview(value, (Composer)arg1, ((Number)arg2).intValue());
            }
            case 17: {
                return DealDetailsHeaderSectionKt.invokePerfectComboPreview(value, (Composer)arg1, ((Number)arg2).intValue());
            }
            case 18: {
                return DealDetailsHeaderSectionKt.invokeLocalDealWithoutHeroImagePreview(value, (Composer)arg1, ((Number)arg2).intValue());
            }
            case 19: {
                return DealSlotCellKt.previewNotRequiredLongText(value, (Composer)arg1, ((Number)arg2).intValue());
            }
            case 20: {
                return DealSlotCellKt.previewRequired(value, (Composer)arg1, ((Number)arg2).intValue());
            }
            case 21: {
                return DealSlotCellKt.previewRequiredSecondary(value, (Composer)arg1, ((Number)arg2).intValue());
            }
            case 22: {
                return DealSlotCellKt.previewNotRequired(value, (Composer)arg1, ((Number)arg2).intValue());
            }
            case 23: {
                return DealSlotCellKt.previewRequiredLongText(value, (Composer)arg1, ((Number)arg2).intValue());
            }
            case 24: {
                return DealUpsellSlotKt.dealUpsellSlotRequiredLongTextPreview(value, (Composer)arg1, ((Number)arg2).intValue());
            }
            case 25: {
                return DealUpsellSlotKt.newDealUpsellSlotRequiredPreview(value, (Composer)arg1, ((Number)arg2).intValue());
            }
            case 26: {
                return DealSummaryKt.recomposeDealSummaryPreview(value, (Composer)arg1, ((Number)arg2).intValue());
            }
            case 27: {
                return DealSummaryKt.recomposeDealSummaryContent(value, (Composer)arg1, ((Number)arg2).intValue());
            }
            case 28: {
                return DealSummaryKt.recomposeDealSummaryCard(value, (Composer)arg1, ((Number)arg2).intValue());
            }
            default: {
                // Reached by kind 29 and by anything outside 0 to 28, so kind -1 or 30 also ends
                // in recomposeDealSummarySection.
                return DealSummaryKt.recomposeDealSummarySection(value, (Composer)arg1, ((Number)arg2).intValue());
            }
        }
    }
}
