/*
 * Wraps a string-edit callback for one cheese option. The constructor captures the selector data,
 * the section data, the view action and the selected option. invoke casts its argument to String
 * and hands it, after those four values, to BuilderCheeseSectionKt. Variant 0 goes to
 * onOptionPortionEdited and every other variant goes to onOptionPartEdited.
 */
package com.bralenor.domproduct.presentation.sections.builder.cheese;

import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorData;
import com.bralenor.dompiecraftdsm.components.optionsSelector.SelectedOptionData;
import com.bralenor.domproduct.presentation.data.builder.cheese.BuilderCheeseSectionData;
import com.bralenor.domproduct.presentation.data.builder.cheese.BuilderCheeseViewAction;

import kotlin.jvm.functions.Function1;

public final class CheeseOptionSelectLambda implements Function1 {
    // Picks the function body that invoke() runs.
    public final int variant;
    public final OptionsSelectorData builderToppingsSelectorData;
    public final SelectedOptionData selectedOption;
    public final BuilderCheeseSectionData uiData;
    public final BuilderCheeseViewAction viewAction;

    /**
     * The four data parameters arrive in the same order the handlers take them, so the constructor
     * and the calls must change together.
     */
    public CheeseOptionSelectLambda(OptionsSelectorData optionsSelectorData, BuilderCheeseSectionData builderCheeseSectionData, BuilderCheeseViewAction builderCheeseViewAction, SelectedOptionData selectedOptionData, int variant) {
        this.variant = variant;
        this.builderToppingsSelectorData = optionsSelectorData;
        this.uiData = builderCheeseSectionData;
        this.viewAction = builderCheeseViewAction;
        this.selectedOption = selectedOptionData;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The String cast throws ClassCastException for any other type, but a null passes
                // the cast and reaches the handler unchanged.
                return BuilderCheeseSectionKt.onOptionPortionEdited(this.builderToppingsSelectorData, this.uiData, this.viewAction, this.selectedOption, (String) obj);
            default:
                return BuilderCheeseSectionKt.onOptionPartEdited(this.builderToppingsSelectorData, this.uiData, this.viewAction, this.selectedOption, (String) obj);
        }
    }
}
