/*
 * Turns a toppings-selection click into a no-argument function. The constructor captures the
 * selector data, two flags, a callback held as Object and the selected option. invoke forwards
 * these five values, in the same order, to BuilderCheeseSectionKt.onToppingsSelected for variant 0
 * or to CheeseSelectorSectionKt.onBuilderToppingSelected for any other variant.
 */
package com.bralenor.domproduct.presentation.sections.builder.cheese;

import com.bralenor.dompiecraftdsm.components.builderToppingsSelector.BuilderToppingsSelectorData;
import com.bralenor.dompiecraftdsm.components.optionsSelector.SelectedOptionData;
import com.bralenor.domproduct.presentation.data.builder.cheese.BuilderCheeseViewAction;
import com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection.CheeseSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection.CheeseSelectorSectionKt;

public final class CheeseSelectorActionLambda implements kotlin.jvm.functions.Function0 {
    // Picks the function body that invoke() runs.
    public final int variant;
    public final BuilderToppingsSelectorData builderToppingsData;
    /**
     * Typed Object so that one class can serve both handlers. It must be a BuilderCheeseViewAction
     * when variant is 0 and a CheeseSelectorSectionAction otherwise, or invoke throws
     * ClassCastException; a null passes either cast.
     */
    public final Object callback;
    public final SelectedOptionData option;
    public final boolean selected;
    public final boolean visible;

    /**
     * The first boolean becomes selected and the second becomes visible. Both handlers receive
     * them in that order, so swapping them at a call site compiles but changes the behavior.
     */
    public CheeseSelectorActionLambda(BuilderToppingsSelectorData builderToppingsSelectorData, boolean z, boolean z2, Object obj, SelectedOptionData selectedOptionData, int variant) {
        this.variant = variant;
        this.builderToppingsData = builderToppingsSelectorData;
        this.selected = z;
        this.visible = z2;
        this.callback = obj;
        this.option = selectedOptionData;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return BuilderCheeseSectionKt.onToppingsSelected(this.builderToppingsData, this.selected, this.visible, (BuilderCheeseViewAction) this.callback, this.option);
            default:
                return CheeseSelectorSectionKt.onBuilderToppingSelected(this.builderToppingsData, this.selected, this.visible, (CheeseSelectorSectionAction) this.callback, this.option);
        }
    }
}
