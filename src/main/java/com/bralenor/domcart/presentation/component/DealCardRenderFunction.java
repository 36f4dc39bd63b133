/*
 * Captures three ints and a no-argument callback. On invoke(Composer, Integer) it passes them in
 * the same order to either the add-deal link (classId 0) or a card item's edit button (any other
 * value), returning that call's result.
 */
package com.bralenor.domcart.presentation.component;

import androidx.compose.runtime.Composer;

import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.cells.SelectableCardItemKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DealCardRenderFunction implements Function2 {
    // Selects which composable invoke() forwards to.
    public final int classId;
    public final int $shadowColor$inlined;
    public final Function0 $content;
    public final int $textColor$inlined;
    public final int $selectedAddressStrokeColor$inlined;

    /**
     * Takes shadowColor, the callback, textColor, then strokeColor, and invoke() forwards them in
     * that order. A caller that swaps two color ints gets them swapped in the target call with no
     * type error.
     */
    public DealCardRenderFunction(int shadowColor, Function0 function0, int textColor, int selectedAddressStrokeColor, int classId) {
        this.classId = classId;
        this.$shadowColor$inlined = shadowColor;
        this.$content = function0;
        this.$textColor$inlined = textColor;
        this.$selectedAddressStrokeColor$inlined = selectedAddressStrokeColor;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        switch(this.classId) {
            case 0:
                return AddDealViewKt.invokeCreateAddDealLink(this.$shadowColor$inlined, this.$content, this.$textColor$inlined, this.$selectedAddressStrokeColor$inlined, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SelectableCardItemKt.editButton(this.$shadowColor$inlined, this.$content, this.$textColor$inlined, this.$selectedAddressStrokeColor$inlined, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
