/*
 * Binds a q value, one cooking option and its instruction data into a no-argument function. invoke
 * passes all three, in that order, to CookingInstructionsSectionKt.dispatchOptionSelection for
 * variant 0 or to CookingInstructionsSelectorSectionKt.invokeOptionValueCallback for any other
 * variant.
 */
package com.bralenor.domproduct.presentation.sections.builder.cooking;

import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingInstructionsData;
import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingOptionData;
import com.bralenor.domproduct.productBuilder.presentation.components.cookingInstructionsSelectorSection.CookingInstructionsSelectorSectionKt;

import kotlin.jvm.functions.q;

public final class CookingOptionActionLambda implements kotlin.jvm.functions.Function0 {
    // Picks the function body that invoke() runs.
    public final int variant;
    public final CookingInstructionsData data;
    public final q logger;
    public final CookingOptionData option;

    /**
     * Nothing is checked here: a null option or null data is stored as given and reaches whichever
     * handler runs. The argument order matches the order in which the handlers take them.
     */
    public CookingOptionActionLambda(q qVar, CookingOptionData cookingOptionData, CookingInstructionsData cookingInstructionsData, int variant) {
        this.variant = variant;
        this.logger = qVar;
        this.option = cookingOptionData;
        this.data = cookingInstructionsData;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return CookingInstructionsSectionKt.dispatchOptionSelection(this.logger, this.option, this.data);
            default:
                return CookingInstructionsSelectorSectionKt.invokeOptionValueCallback(this.logger, this.option, this.data);
        }
    }
}
