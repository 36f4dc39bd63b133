/*
 * Applies option-count semantics for one set of cooking-instruction data. invoke casts its
 * argument to c0 and passes it, after the captured data, to
 * CookingInstructionsSectionKt.setOptionCountSemantics for variant 0 or to
 * CookingInstructionsSelectorSectionKt.applyOptionCountSemantics otherwise. This c0 is imported
 * from the Compose semantics package, not the coroutines c0 used elsewhere in the document.
 */
package com.bralenor.domproduct.presentation.sections.builder.cooking;

import androidx.compose.ui.semantics.c0;

import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingInstructionsData;
import com.bralenor.domproduct.productBuilder.presentation.components.cookingInstructionsSelectorSection.CookingInstructionsSelectorSectionKt;

import kotlin.jvm.functions.Function1;

public final class CookingInstructionsSelectLambda implements Function1 {
    // Picks the function body that invoke() runs.
    public final int variant;
    public final CookingInstructionsData data;

    public CookingInstructionsSelectLambda(CookingInstructionsData cookingInstructionsData, int variant) {
        this.variant = variant;
        this.data = cookingInstructionsData;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // An argument of any other type throws ClassCastException here, before the handler
                // is called.
                return CookingInstructionsSectionKt.setOptionCountSemantics(this.data, (c0) obj);
            default:
                return CookingInstructionsSelectorSectionKt.applyOptionCountSemantics(this.data, (c0) obj);
        }
    }
}
