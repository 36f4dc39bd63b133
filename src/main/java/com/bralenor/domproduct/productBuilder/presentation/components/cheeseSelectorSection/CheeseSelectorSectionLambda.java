/*
 * Wraps the inputs of a cheese selector section into a Function1 that reacts to a String
 * selection. The four captured objects are fixed at construction and passed on unchanged on every
 * call, so each invocation sees the same data, action and selected option. The id decides whether
 * the String is handled as a cheese option choice or a portion choice. The called section
 * function's result is returned as-is.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection;

import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorData;
import com.bralenor.dompiecraftdsm.components.optionsSelector.SelectedOptionData;

import kotlin.jvm.functions.Function1;

public final class CheeseSelectorSectionLambda implements Function1 {

    /**
     * 0 routes to the option handler; any other value routes to the portion handler.
     */
    public final int id;

    public final OptionsSelectorData optionsSelectorData;

    public final CheeseSelectorSectionData cheeseSelectorSectionData;

    public final CheeseSelectorSectionAction cheeseSelectorSectionAction;

    public final SelectedOptionData selectedOptionData;

    public CheeseSelectorSectionLambda(
            OptionsSelectorData optionsSelectorData,
            CheeseSelectorSectionData cheeseSelectorSectionData,
            CheeseSelectorSectionAction cheeseSelectorSectionAction,
            SelectedOptionData selectedOptionData,
            int id
    ) {
        this.id = id;
        this.optionsSelectorData = optionsSelectorData;
        this.cheeseSelectorSectionData = cheeseSelectorSectionData;
        this.cheeseSelectorSectionAction = cheeseSelectorSectionAction;
        this.selectedOptionData = selectedOptionData;
    }

    /**
     * The argument must be a String or null; any other type throws ClassCastException at the cast
     * before either handler runs.
     */
    @Override
    public final Object invoke(Object value) {
        switch (this.id) {
            case 0:
                {
                    SelectedOptionData selectedOptionData = this.selectedOptionData;
                    String str = (String) value;
                    return CheeseSelectorSectionKt.onCheeseOptionSelected(optionsSelectorData, cheeseSelectorSectionData, cheeseSelectorSectionAction, selectedOptionData, str);
                }
            default:
                {
                    SelectedOptionData selectedOptionData = this.selectedOptionData;
                    String str = (String) value;
                    return CheeseSelectorSectionKt.onCheeseOptionPortionSelected(optionsSelectorData, cheeseSelectorSectionData, cheeseSelectorSectionAction, selectedOptionData, str);
                }
        }
    }
}
