/*
 * Packs one int and a selector into a (Composer, Integer) Kotlin function that re-runs a
 * composable. Although the class sits in the product cell package, the switch routes to restart
 * functions across many component files: the product cell and its shimmer variants, description,
 * dipping cups, special instructions, title, both upsell cells, quantity editor and selector,
 * radio button cell and results card. The int is forwarded unchanged as the first argument of
 * every target, and invoke returns whatever that target returns. The kind number is the only link
 * between a creation site and its target, so renumbering a case changes what every site using that
 * number reaches.
 */
package com.bralenor.dompiecraftdsm.components.productCell;

import com.bralenor.dompiecraftdsm.components.productUpsellCell.ProductUpsellCellKt;
import com.bralenor.dompiecraftdsm.components.productUpsellCell.ProductUpsellCellV2Kt;
import com.bralenor.dompiecraftdsm.components.quantityEditor.QuantityEditorKt;
import com.bralenor.dompiecraftdsm.components.quantitySelector.QuantitySelectorKt;
import com.bralenor.dompiecraftdsm.components.radioButtonCell.RadioButtonCellKt;
import com.bralenor.dompiecraftdsm.components.resultsCard.ResultsCardKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ProductCellIndexedComposable implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    /**
     * Passed as the first argument of each target; this class never inspects it, so its meaning is
     * set by the chosen target.
     */
    public final int id;

    /**
     * Both parameters are int, so swapping them compiles but selects the wrong target. For
     * example, (5, 0) reaches restartFirstComposable with 5, while (0, 5) reaches
     * restartSixthComposable with 0.
     */
    public ProductCellIndexedComposable(int id, int kind) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        // Unboxing throws NullPointerException on a null changed value before any target runs.
        int changedFlags = (Integer) changed;
        int value = this.id;
        // Kinds 0-5 go to ProductCellKt, 6 and 7-8 to the two shimmer files, and 9-14 to
        // description, dipping cups, special instructions and title. Kinds 15-19 and 20-24 go to
        // the original and V2 upsell cells, 25-26 to the quantity editor and selector, 27-28 to
        // the radio button cell, and everything else to the results card.
        switch (this.kind) {
            case 0:
                return ProductCellKt.restartFirstComposable(value, currentComposer, changedFlags);
            case 1:
                return ProductCellKt.restartSecondComposable(value, currentComposer, changedFlags);
            case 2:
                return ProductCellKt.restartThirdComposable(value, currentComposer, changedFlags);
            case 3:
                return ProductCellKt.restartFourthComposable(value, currentComposer, changedFlags);
            case 4:
                return ProductCellKt.restartFifthComposable(value, currentComposer, changedFlags);
            case 5:
                return ProductCellKt.restartSixthComposable(value, currentComposer, changedFlags);
            case 6:
                return ProductCellShimmerKt.restartComposable(value, currentComposer, changedFlags);
            case 7:
                return ProductCellStJudeRowShimmerKt.restartFirstComposable(value, currentComposer, changedFlags);
            case 8:
                return ProductCellStJudeRowShimmerKt.restartSecondComposable(value, currentComposer, changedFlags);
            case 9:
                return ProductDescriptionKt.restartComposable(value, currentComposer, changedFlags);
            case 10:
                return ProductDippingCupsKt.restartComposable(value, currentComposer, changedFlags);
            case 11:
                return ProductSpecialInstructionsKt.restartComposable(value, currentComposer, changedFlags);
            case 12:
                return ProductTitleKt.restartFirstComposable(value, currentComposer, changedFlags);
            case 13:
                return ProductTitleKt.restartSecondComposable(value, currentComposer, changedFlags);
            case 14:
                return ProductTitleKt.restartThirdComposable(value, currentComposer, changedFlags);
            case 15:
                return ProductUpsellCellKt.restartFirstComposable(value, currentComposer, changedFlags);
            case 16:
                return ProductUpsellCellKt.restartSecondComposable(value, currentComposer, changedFlags);
            case 17:
                return ProductUpsellCellKt.restartThirdComposable(value, currentComposer, changedFlags);
            case 18:
                return ProductUpsellCellKt.restartFourthComposable(value, currentComposer, changedFlags);
            case 19:
                return ProductUpsellCellKt.restartFifthComposable(value, currentComposer, changedFlags);
            case 20:
                return ProductUpsellCellV2Kt.restartFirstComposable(value, currentComposer, changedFlags);
            case 21:
                return ProductUpsellCellV2Kt.restartSecondComposable(value, currentComposer, changedFlags);
            case 22:
                return ProductUpsellCellV2Kt.restartThirdComposable(value, currentComposer, changedFlags);
            case 23:
                return ProductUpsellCellV2Kt.restartFourthComposable(value, currentComposer, changedFlags);
            case 24:
                return ProductUpsellCellV2Kt.restartFifthComposable(value, currentComposer, changedFlags);
            case 25:
                return QuantityEditorKt.restartComposable(value, currentComposer, changedFlags);
            case 26:
                return QuantitySelectorKt.restartComposable(value, currentComposer, changedFlags);
            case 27:
                return RadioButtonCellKt.restartFirstComposable(value, currentComposer, changedFlags);
            case 28:
                return RadioButtonCellKt.restartSecondComposable(value, currentComposer, changedFlags);
            // Every kind above 28, and any negative kind, lands here on ResultsCardKt, so an
            // out-of-range kind is not caught.
            default:
                return ResultsCardKt.restartComposable(value, currentComposer, changedFlags);
        }
    }
}
