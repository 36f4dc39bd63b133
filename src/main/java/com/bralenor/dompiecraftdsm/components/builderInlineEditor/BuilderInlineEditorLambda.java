/*
 * Wraps one captured int and a variant code as a two-argument Composer callback that draws one of
 * thirty preview or spacer composables. These come from the builder, carryout, category, location,
 * confirmation, cooking, crust and deal components. Every target takes the same (int, Composer,
 * Integer) arguments, which lets a single class stand in for all of them. The captured int is
 * passed untouched as the first argument of the chosen target, and the Composer and Integer come
 * from the caller at invoke time.
 */
package com.bralenor.dompiecraftdsm.components.builderInlineEditor;

import com.bralenor.dompiecraftdsm.components.builderMoreOptionsSelector.BuilderMoreToppingsSelectorKt;
import com.bralenor.dompiecraftdsm.components.builderToppingsSelector.BuilderToppingsSelectorKt;
import com.bralenor.dompiecraftdsm.components.carryout3.COT3BannerKt;
import com.bralenor.dompiecraftdsm.components.carryout3.COT3ComponentKt;
import com.bralenor.dompiecraftdsm.components.carryout3.PromoCodeViewKt;
import com.bralenor.dompiecraftdsm.components.carryout3.RibbonKt;
import com.bralenor.dompiecraftdsm.components.categoryTile.CategoryTileKt;
import com.bralenor.dompiecraftdsm.components.confirmLocationCard.ConfirmLocationCardKt;
import com.bralenor.dompiecraftdsm.components.confirmationCard.ConfirmationCardKt;
import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingInstructionsRadioCellKt;
import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingInstructionsSelectorKt;
import com.bralenor.dompiecraftdsm.components.crustSeasoningSelector.CrustSeasoningSelectorKt;
import com.bralenor.dompiecraftdsm.components.deals.noOffer.NoOfferDealCardKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class BuilderInlineEditorLambda implements Function2 {
    // Selects which composable invoke dispatches to.
    public final int variant;
    /**
     * Passed unchanged as the first argument to every target; this class never reads or alters it
     * in any other way.
     */
    public final int value;

    /**
     * The forwarded int comes first and the variant second. Swapping them picks a different
     * composable and passes it the wrong int.
     */
    public BuilderInlineEditorLambda(int i, int variant) {
        this.variant = variant;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0 and 1 come from the inline editor itself, 2 from the more-toppings selector, and
        // 3 to 11 are toppings selector previews. Each number is tied to its target, so any caller
        // that passes a given number depends on this mapping.
        switch (this.variant) {
            case 0:
                return BuilderInlineEditorKt.invokeOnlyPortionPreview(this.value, (Composer) obj, (Integer) obj2);
            case 1:
                return BuilderInlineEditorKt.invokeFullPreview(this.value, (Composer) obj, (Integer) obj2);
            case 2:
                return BuilderMoreToppingsSelectorKt.BuilderMoreOptionsSelectorPreviewContent(this.value, (Composer) obj, (Integer) obj2);
            case 3:
                return BuilderToppingsSelectorKt.invokeSelectedHasOnlyPortionsSmallPreview(this.value, (Composer) obj, (Integer) obj2);
            case 4:
                return BuilderToppingsSelectorKt.invokeSelectedHasOnlyPortionsBigPreview(this.value, (Composer) obj, (Integer) obj2);
            case 5:
                return BuilderToppingsSelectorKt.invokeSelectedHasOnlyPartsPreview(this.value, (Composer) obj, (Integer) obj2);
            case 6:
                return BuilderToppingsSelectorKt.invokeSelectedSmallPreview(this.value, (Composer) obj, (Integer) obj2);
            case 7:
                return BuilderToppingsSelectorKt.invokeSelectedHasOnly2PortionsPreview(this.value, (Composer) obj, (Integer) obj2);
            case 8:
                return BuilderToppingsSelectorKt.invokeSelectedCheckboxEnabledPreview(this.value, (Composer) obj, (Integer) obj2);
            case 9:
                return BuilderToppingsSelectorKt.invokeUnselectedPreview(this.value, (Composer) obj, (Integer) obj2);
            case 10:
                return BuilderToppingsSelectorKt.invokeSelectedPreview(this.value, (Composer) obj, (Integer) obj2);
            case 11:
                return BuilderToppingsSelectorKt.invokeSelectedHasNoPartsOrPortionsPreview(this.value, (Composer) obj, (Integer) obj2);
            // Cases 12 to 15 belong to the carryout components; 16 and 17 are the category tile in
            // its enabled and disabled forms.
            case 12:
                return COT3BannerKt.recomposeBannerPreview(this.value, (Composer) obj, (Integer) obj2);
            case 13:
                return COT3ComponentKt.recomposeComponentPreview(this.value, (Composer) obj, (Integer) obj2);
            case 14:
                return PromoCodeViewKt.restartPromoCodeViewPreview(this.value, (Composer) obj, (Integer) obj2);
            case 15:
                return RibbonKt.invokeRibbonPreview(this.value, (Composer) obj, (Integer) obj2);
            case 16:
                return CategoryTileKt.renderEnabledPreview(this.value, (Composer) obj, (Integer) obj2);
            case 17:
                return CategoryTileKt.renderDisabledPreview(this.value, (Composer) obj, (Integer) obj2);
            // Cases 18 to 21 mix location card previews with two spacers, so not every case here
            // is a full preview.
            case 18:
                return ConfirmLocationCardKt.invokeConfirmLocationCardEditOnPreview(this.value, (Composer) obj, (Integer) obj2);
            case 19:
                return ConfirmLocationCardKt.invokeXSmallSpacer(this.value, (Composer) obj, (Integer) obj2);
            case 20:
                return ConfirmLocationCardKt.invokeRegularSpacer(this.value, (Composer) obj, (Integer) obj2);
            case 21:
                return ConfirmLocationCardKt.invokeConfirmLocationCardPreview(this.value, (Composer) obj, (Integer) obj2);
            // Cases 22 and 23 are the confirmation card's divider and preview; 24 to 27 are the
            // cooking instruction cell and selector; 28 is the crust seasoning selector.
            case 22:
                return ConfirmationCardKt.invokeCreateDivider(this.value, (Composer) obj, (Integer) obj2);
            case 23:
                return ConfirmationCardKt.invokePreview(this.value, (Composer) obj, (Integer) obj2);
            case 24:
                return CookingInstructionsRadioCellKt.invokeRadioButtonPreview(this.value, (Composer) obj, (Integer) obj2);
            case 25:
                return CookingInstructionsRadioCellKt.invokeSelectedPreview(this.value, (Composer) obj, (Integer) obj2);
            case 26:
                return CookingInstructionsSelectorKt.collapsedPreviewContent(this.value, (Composer) obj, (Integer) obj2);
            case 27:
                return CookingInstructionsSelectorKt.expandedPreviewContent(this.value, (Composer) obj, (Integer) obj2);
            case 28:
                return CrustSeasoningSelectorKt.recomposeCrustSeasoningSelectorPreview(this.value, (Composer) obj, (Integer) obj2);
            // Case 29 and any value not listed, including negatives, end up at the no-offer deal
            // card preview.
            default:
                return NoOfferDealCardKt.invokePreview(this.value, (Composer) obj, (Integer) obj2);
        }
    }
}
