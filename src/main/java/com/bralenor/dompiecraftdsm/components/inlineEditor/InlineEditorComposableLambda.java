/*
 * Bundles thirty three-argument functions behind one Function3, choosing the target by an integer
 * id set at construction. Most branches serve Compose content: they cast the first argument to h2,
 * j0, String, List or androidx.compose.foundation.lazy.b, cast the second to Composer, unbox the
 * third as an Integer, and forward all three to a content function in one of several component
 * files. Ids 19 through 28 instead take three Strings and forward them to preview callbacks in the
 * two product upsell cell files. Argument types differ per id, so the caller must pass arguments
 * that match the id the instance was built with.
 */
package com.bralenor.dompiecraftdsm.components.inlineEditor;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.h2;
import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.components.loadingview.ComposableSingletons$LoadingViewKt;
import com.bralenor.dompiecraftdsm.components.localDealCard.ComposableSingletons$LocalDealCardKt;
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswers.ComposableSingletons$LoyaltyQuestionsAndAnswersContentKt;
import com.bralenor.dompiecraftdsm.components.nationalCampaignTile.ComposableSingletons$NationalCampaignTileKt;
import com.bralenor.dompiecraftdsm.components.orderSummary.ComposableSingletons$OrderSummaryKt;
import com.bralenor.dompiecraftdsm.components.productCell.ComposableSingletons$ProductCellKt;
import com.bralenor.dompiecraftdsm.components.productCell.ComposableSingletons$ProductDippingCupsKt;
import com.bralenor.dompiecraftdsm.components.productCell.ComposableSingletons$ProductTitleKt;
import com.bralenor.dompiecraftdsm.components.productCell.ProductTitleKt;
import com.bralenor.dompiecraftdsm.components.productUpsellCell.ProductUpsellCellKt;
import com.bralenor.dompiecraftdsm.components.productUpsellCell.ProductUpsellCellV2Kt;
import com.bralenor.dompiecraftdsm.components.searchView.ComposableSingletons$SearchViewKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class InlineEditorComposableLambda implements Function3 {
    /**
     * Fixed at construction. Ids 0 to 28 have their own case, and every other value goes to the
     * default branch.
     */
    public final int lambdaId;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object first, Object second, Object third) {
        // Content branches unbox the third argument with intValue(). A null third argument
        // therefore throws NullPointerException, and a non-Integer throws ClassCastException. The
        // first argument's cast is also checked only here, at call time.
        switch (this.lambdaId) {
            case 0:
                // With id 0, invoke(x, composer, Integer 5) calls toggleButtonContent((h2) x,
                // composer, 5) and returns its result unchanged.
                return ComposableSingletons$InlineEditorKt.toggleButtonContent((h2) first, (Composer) second, ((Integer) third).intValue());
            case 1:
                return ComposableSingletons$LoadingViewKt.loadingViewContent((j0) first, (Composer) second, ((Integer) third).intValue());
            case 2:
                return ComposableSingletons$LocalDealCardKt.priceContent((String) first, (Composer) second, ((Integer) third).intValue());
            case 3:
                // Ids 3 through 6 share the lazy.b receiver type and route to four different
                // items. Swapping two of these ids swaps which item is drawn without raising any
                // type error.
                return ComposableSingletons$LoyaltyQuestionsAndAnswersContentKt.programDetailsHeaderItem((androidx.compose.foundation.lazy.b) first, (Composer) second, ((Integer) third).intValue());
            case 4:
                return ComposableSingletons$LoyaltyQuestionsAndAnswersContentKt.xxLargeSpacerItem((androidx.compose.foundation.lazy.b) first, (Composer) second, ((Integer) third).intValue());
            case 5:
                return ComposableSingletons$LoyaltyQuestionsAndAnswersContentKt.faqsHeaderItem((androidx.compose.foundation.lazy.b) first, (Composer) second, ((Integer) third).intValue());
            case 6:
                return ComposableSingletons$LoyaltyQuestionsAndAnswersContentKt.largeSpacerItem((androidx.compose.foundation.lazy.b) first, (Composer) second, ((Integer) third).intValue());
            case 7:
                // Ids 7 to 9 all take a String and differ only in which NationalCampaignTileKt
                // function draws it, so the id alone decides whether the text becomes the ribbon,
                // title or description.
                return ComposableSingletons$NationalCampaignTileKt.drawRibbon((String) first, (Composer) second, ((Integer) third).intValue());
            case 8:
                return ComposableSingletons$NationalCampaignTileKt.drawTitle((String) first, (Composer) second, ((Integer) third).intValue());
            case 9:
                return ComposableSingletons$NationalCampaignTileKt.drawDescription((String) first, (Composer) second, ((Integer) third).intValue());
            case 10:
                return ComposableSingletons$OrderSummaryKt.orderSummaryTitleContent((String) first, (Composer) second, ((Integer) third).intValue());
            case 11:
                return ComposableSingletons$OrderSummaryKt.dealIconContent((j0) first, (Composer) second, ((Integer) third).intValue());
            case 12:
                return ComposableSingletons$ProductCellKt.invokeSpecialInstructions((String) first, (Composer) second, ((Integer) third).intValue());
            case 13:
                return ComposableSingletons$ProductCellKt.invokeDescription((String) first, (Composer) second, ((Integer) third).intValue());
            case 14:
                return ComposableSingletons$ProductCellKt.invokeCalories((String) first, (Composer) second, ((Integer) third).intValue());
            case 15:
                // This is the only branch that casts the first argument to List. The raw List cast
                // does not check element types, so an element of the wrong type surfaces only
                // where invokeDippingCups uses it.
                return ComposableSingletons$ProductCellKt.invokeDippingCups((List) first, (Composer) second, ((Integer) third).intValue());
            case 16:
                return ComposableSingletons$ProductDippingCupsKt.invokeDippingCupCalories((String) first, (Composer) second, ((Integer) third).intValue());
            case 17:
                return ComposableSingletons$ProductTitleKt.invokeDealIcon((j0) first, (Composer) second, ((Integer) third).intValue());
            case 18:
                return ProductTitleKt.renderTitleText((String) first, (Composer) second, ((Integer) third).intValue());
            case 19:
                // Ids 19 to 28 differ from the rest: all three arguments are cast to String and
                // none is unboxed. The position that holds a Composer elsewhere carries a String
                // here, so passing a Composer or an Integer to these ids throws
                // ClassCastException.
                return ProductUpsellCellKt.noOpSmallTitlePreviewCallback((String) first, (String) second, (String) third);
            case 20:
                return ProductUpsellCellKt.noOpRegularWithTagPreviewCallback((String) first, (String) second, (String) third);
            case 21:
                return ProductUpsellCellKt.noOpWithoutDiscountPreviewCallback((String) first, (String) second, (String) third);
            case 22:
                return ProductUpsellCellKt.noOpRegularPreviewCallback((String) first, (String) second, (String) third);
            case 23:
                return ProductUpsellCellKt.noOpBigTitlePreviewCallback((String) first, (String) second, (String) third);
            case 24:
                // Ids 24 to 28 go to ProductUpsellCellV2Kt, covering the same five variants as 19
                // to 23 but in a different order. For example, the small-title variant is 19 in
                // one file and 28 in the other, and the regular variant is 22 and 24.
                return ProductUpsellCellV2Kt.ignoreRegularPreviewArgs((String) first, (String) second, (String) third);
            case 25:
                return ProductUpsellCellV2Kt.ignoreBigTitlePreviewArgs((String) first, (String) second, (String) third);
            case 26:
                return ProductUpsellCellV2Kt.ignoreWithoutDiscountPreviewArgs((String) first, (String) second, (String) third);
            case 27:
                return ProductUpsellCellV2Kt.ignoreRegularWithTagPreviewArgs((String) first, (String) second, (String) third);
            case 28:
                return ProductUpsellCellV2Kt.ignoreSmallTitlePreviewArgs((String) first, (String) second, (String) third);
            // Reached for id 29 and for any id outside 0 to 28, and it then casts the first
            // argument to j0. An unexpected id called with String arguments fails here with
            // ClassCastException.
            default:
                return ComposableSingletons$SearchViewKt.EmptyListContent((j0) first, (Composer) second, ((Integer) third).intValue());
        }
    }

    /**
     * Stores the id with no validation; any int is accepted.
     */
    public InlineEditorComposableLambda(int i) {
        this.lambdaId = i;
    }
}
