/*
 * Captures three objects and a flag and, when called with no arguments, forwards them to one of
 * three click handlers, returning that handler's result. classId 0 picks the sauce topping toggle,
 * 1 the topping selection, and any other value the RePizza decline handler. Each handler receives
 * the flag in a different position and casts the objects to its own types.
 */
package com.bralenor.domproduct.presentation.sections.builder.sauce;

import com.bralenor.domcommons.data.builder.models.SelectedValueItem;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domcommons.presentation.rePizza.RePizzaViewData;
import com.bralenor.dompiecraftdsm.components.builderToppingsSelector.BuilderToppingsSelectorData;
import com.bralenor.domproduct.domain.model.Value;
import com.bralenor.domproduct.presentation.data.builder.sauce.BuilderSauceSectionAction;
import com.bralenor.domproduct.presentation.data.builder.sauce.BuilderSauceSectionData;
import com.bralenor.domproduct.presentation.data.builder.toppings.BuilderToppingsSectionAction;
import com.bralenor.domproduct.presentation.sections.builder.toppings.BuilderToppingsSectionKt;
import com.bralenor.domproduct.presentation.sections.repizza.RePizzaViewActions;
import com.bralenor.domproduct.presentation.sections.repizza.RePizzaViewKt;

import kotlin.jvm.functions.Function0;

/* No-argument callback shared by the sauce, toppings and RePizza sections; classId selects the handler. */
public final class BuilderSauceCallbackLambda implements Function0 {
    public final Object first;
    public final Object second;
    public final int classId;
    public final boolean flag;
    /**
     * The meaning of first, second and third depends on classId; invoke shows the cast each branch
     * applies.
     */
    public final Object third;

    /**
     * Typed constructor for the toppings branch. It fixes classId at 1 and stores the action in
     * second and the selected item in third, matching the order that case 1 casts them.
     */
    public BuilderSauceCallbackLambda(Value value, boolean z, BuilderToppingsSectionAction builderToppingsSectionAction, SelectedValueItem selectedValueItem) {
        this.classId = 1;
        this.first = value;
        this.flag = z;
        this.second = builderToppingsSectionAction;
        this.third = selectedValueItem;
    }

    /**
     * General form with classId as the last argument. No types are checked here, so mismatched
     * objects fail only when invoke casts them.
     */
    public BuilderSauceCallbackLambda(Object obj, Object obj2, Object obj3, boolean z, int i) {
        this.classId = i;
        this.flag = z;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Here the flag goes first, ahead of the section data, selector data and action.
                return BuilderSauceSectionKt.onToppingToggled(this.flag, (BuilderSauceSectionData) this.first, (BuilderToppingsSelectorData) this.second, (BuilderSauceSectionAction) this.third);
            case 1:
                return BuilderToppingsSectionKt.onToppingSelected((Value) this.first, this.flag, (BuilderToppingsSectionAction) this.second, (SelectedValueItem) this.third);
            // Any classId other than 0 or 1 reaches this branch, for example 2 or -1.
            default:
                return RePizzaViewKt.onDeclineClick(this.flag, (FullScreenDelegate) this.first, (RePizzaViewData) this.second, (RePizzaViewActions) this.third);
        }
    }
}
