/*
 * Forwards a String from an option selector to one of two edit handlers, together with the
 * captured sauce data, action and selected option. classId 0 sends it to onPortionEdited and any
 * other value to onPartEdited. Unlike BuilderSauceOptionLambda, it captures no
 * BuilderToppingsSelectorData.
 */
package com.bralenor.domproduct.presentation.sections.builder.sauce;

import com.bralenor.dompiecraftdsm.components.optionsSelector.SelectedOptionData;
import com.bralenor.domproduct.presentation.data.builder.sauce.BuilderSauceSectionAction;
import com.bralenor.domproduct.presentation.data.builder.sauce.BuilderSauceSectionData;

import kotlin.jvm.functions.Function1;

/* Option-change callback for the sauce itself; classId selects which edit handler runs. */
public final class BuilderSauceSelectionLambda implements Function1 {
    public final BuilderSauceSectionData data;
    public final BuilderSauceSectionAction action;
    public final SelectedOptionData selectedOption;
    /**
     * invoke only checks this for being non-zero, so every value except 0 selects onPartEdited.
     */
    public final int classId;

    public BuilderSauceSelectionLambda(BuilderSauceSectionData builderSauceSectionData, BuilderSauceSectionAction builderSauceSectionAction, SelectedOptionData selectedOptionData, int i) {
        this.classId = i;
        this.data = builderSauceSectionData;
        this.action = builderSauceSectionAction;
        this.selectedOption = selectedOptionData;
    }

    @Override
    public final Object invoke(Object value) {
        // The String cast lets null through but throws ClassCastException for any other type.
        if (this.classId != 0) {
            return BuilderSauceSectionKt.onPartEdited(this.data, this.action, this.selectedOption, (String) value);
        }
        return BuilderSauceSectionKt.onPortionEdited(this.data, this.action, this.selectedOption, (String) value);
    }
}
