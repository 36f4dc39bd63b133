/*
 * Bridges a one-argument string callback to one of two topping edit handlers in
 * BuilderToppingsSectionKt. Each instance captures an action, a topping Value, a SelectedValueItem
 * and the section data at construction. When invoked with the edited string, classId 0 forwards
 * all of them to onPortionEdited and any other classId forwards them to onPartEdited.
 */
package com.bralenor.domproduct.presentation.sections.builder.toppings;

import com.bralenor.domcommons.data.builder.models.SelectedValueItem;
import com.bralenor.domproduct.domain.model.Value;
import com.bralenor.domproduct.presentation.data.builder.toppings.BuilderToppingsSectionAction;
import com.bralenor.domproduct.presentation.data.builder.toppings.BuilderToppingsSectionData;

import kotlin.jvm.functions.Function1;

public final class BuilderToppingsItemCallback implements Function1 {
    // Selects which lambda body this instance runs
    public final int classId;
    public final BuilderToppingsSectionAction action;
    public final SelectedValueItem item;
    public final Value toppingValue;
    public final BuilderToppingsSectionData value;

    /**
     * The parameter order (action, value, item, data) differs from the field order: the Value goes
     * into toppingValue and the section data goes into the field named value.
     */
    public BuilderToppingsItemCallback(BuilderToppingsSectionAction builderToppingsSectionAction, Value value, SelectedValueItem selectedValueItem, BuilderToppingsSectionData builderToppingsSectionData, int classId) {
        this.classId = classId;
        this.action = builderToppingsSectionAction;
        this.toppingValue = value;
        this.item = selectedValueItem;
        this.value = builderToppingsSectionData;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.classId) {
            case 0:
                // The argument is cast to String, so a non-String input throws ClassCastException,
                // while null passes the cast unchanged.
                return BuilderToppingsSectionKt.onPortionEdited(this.action, this.toppingValue, this.item, this.value, (String) argument);
            default:
                return BuilderToppingsSectionKt.onPartEdited(this.action, this.toppingValue, this.item, this.value, (String) argument);
        }
    }
}
