/*
 * Carries a sauce topping's section data, action, selector data and chosen option, and forwards
 * the String it receives to one of two edit handlers. classId 0 routes to the portion handler, and
 * any non-zero value routes to onToppingEdited. The incoming value is cast to String: a non-String
 * argument throws ClassCastException, while null passes the cast.
 */
package com.bralenor.domproduct.presentation.sections.builder.sauce;

import com.bralenor.dompiecraftdsm.components.builderToppingsSelector.BuilderToppingsSelectorData;
import com.bralenor.dompiecraftdsm.components.optionsSelector.SelectedOptionData;
import com.bralenor.domproduct.presentation.data.builder.sauce.BuilderSauceSectionAction;
import com.bralenor.domproduct.presentation.data.builder.sauce.BuilderSauceSectionData;

import kotlin.jvm.functions.Function1;

/* Option-change callback for a sauce topping; classId selects which edit handler runs. */
public final class BuilderSauceOptionLambda implements Function1 {
    public final BuilderSauceSectionData data;
    public final BuilderSauceSectionAction action;
    public final BuilderToppingsSelectorData selectorData;
    public final SelectedOptionData selectedOption;
    /**
     * invoke only compares this against 0, so 1, 2 or -1 all select onToppingEdited.
     */
    public final int classId;

    public BuilderSauceOptionLambda(BuilderSauceSectionData builderSauceSectionData, BuilderSauceSectionAction builderSauceSectionAction, BuilderToppingsSelectorData builderToppingsSelectorData, SelectedOptionData selectedOptionData, int i) {
        this.classId = i;
        this.data = builderSauceSectionData;
        this.action = builderSauceSectionAction;
        this.selectorData = builderToppingsSelectorData;
        this.selectedOption = selectedOptionData;
    }

    @Override
    public final Object invoke(Object value) {
        // Both branches pass every captured field in the same order; only the target differs.
        if (this.classId != 0) {
            return BuilderSauceSectionKt.onToppingEdited(this.data, this.action, this.selectorData, this.selectedOption, (String) value);
        }
        return BuilderSauceSectionKt.onToppingPortionEdited(this.data, this.action, this.selectorData, this.selectedOption, (String) value);
    }
}
