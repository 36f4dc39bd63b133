/*
 * Captures cooking-instruction data, a list, a q value and an int. When invoked with a Composer
 * and a boxed Integer, it passes the four values, in that order, to
 * CookingInstructionsSectionKt.mapCellDataContent for variant 0 or to
 * CookingInstructionsSelectorSectionKt.updateOptionCellData for any other variant.
 */
package com.bralenor.domproduct.presentation.sections.builder.cooking;

import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingInstructionsData;
import com.bralenor.domproduct.productBuilder.presentation.components.cookingInstructionsSelectorSection.CookingInstructionsSelectorSectionKt;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.q;

import androidx.compose.runtime.Composer;

public final class CookingInstructionsComposableLambda implements Function2 {
    // Picks the function body that invoke() runs.
    public final int variant;
    public final int animationName;
    public final List data;
    public final CookingInstructionsData highlightCode;
    public final q logger;

    /**
     * highlightCode stores the CookingInstructionsData, logger stores the q value and
     * animationName stores the int. The list reference itself is kept, so changes made through the
     * caller's reference are visible to invoke.
     */
    public CookingInstructionsComposableLambda(CookingInstructionsData cookingInstructionsData, List list, q qVar, int i, int variant) {
        this.variant = variant;
        this.highlightCode = cookingInstructionsData;
        this.data = list;
        this.logger = qVar;
        this.animationName = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The second argument is unboxed and passed last; a null there throws
                // NullPointerException before the handler runs.
                return CookingInstructionsSectionKt.mapCellDataContent(this.highlightCode, this.data, this.logger, this.animationName, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return CookingInstructionsSelectorSectionKt.updateOptionCellData(this.highlightCode, this.data, this.logger, this.animationName, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
