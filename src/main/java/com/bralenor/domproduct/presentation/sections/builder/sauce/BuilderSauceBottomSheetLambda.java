/*
 * Holds the arguments for one of two composable content blocks that take a scope, a Composer and
 * an int, and forwards them when invoked. The constructor used decides which block runs, because
 * each constructor hardcodes classId. The float dimension goes to either target, but at a
 * different argument position in each.
 */
package com.bralenor.domproduct.presentation.sections.builder.sauce;

import androidx.compose.animation.j0;
import androidx.compose.runtime.Composer;

import com.bralenor.domproduct.presentation.data.builder.sauce.BuilderSauceSectionAction;
import com.bralenor.domproduct.presentation.data.builder.sauce.BuilderSauceSectionData;
import com.bralenor.domproduct.productBuilder.presentation.components.addMoreToppingsBottomSheet.AddMoreToppingsBottomSheetKt;
import com.bralenor.domproduct.productBuilder.presentation.viewModel.addMoreToppings.AddMoreToppingsUIModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/* Scoped composable content lambda; classId 0 is the sauce section, 1 the add-more-toppings sheet. */
public final class BuilderSauceBottomSheetLambda implements Function3 {
    /**
     * Set only inside the constructors: 1 by the (float, model, callback) form and 0 by the (data,
     * float, action) form.
     */
    public final int classId;
    public final float dimension;
    public final Object data;
    public final Object action;

    /**
     * The two overloads differ only in argument order; the float-first form always builds the
     * add-more-toppings variant.
     */
    public BuilderSauceBottomSheetLambda(float f, AddMoreToppingsUIModel addMoreToppingsUIModel, Function1 function1) {
        this.classId = 1;
        this.dimension = f;
        this.data = addMoreToppingsUIModel;
        this.action = function1;
    }

    public BuilderSauceBottomSheetLambda(BuilderSauceSectionData builderSauceSectionData, float f, BuilderSauceSectionAction builderSauceSectionAction) {
        this.classId = 0;
        this.data = builderSauceSectionData;
        this.dimension = f;
        this.action = builderSauceSectionAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each branch casts the first argument to a different scope type, so an instance must go
        // to a content slot whose scope matches its classId.
        switch (this.classId) {
            case 0:
                BuilderSauceSectionData data = (BuilderSauceSectionData) this.data;
                BuilderSauceSectionAction action = (BuilderSauceSectionAction) this.action;
                j0 scope = (j0) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                return BuilderSauceSectionKt.onToppingPortionEditedContent(data, this.dimension, action, scope, composer, changed);
            default:
                androidx.compose.foundation.lazy.b itemScope = (androidx.compose.foundation.lazy.b) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = ((Integer) obj3).intValue();
                // Here dimension is the first argument, whereas case 0 passes it second, after
                // data.
                return AddMoreToppingsBottomSheetKt.confirmToppingsButtonItem(this.dimension, (AddMoreToppingsUIModel) this.data, (Function1) this.action, itemScope, composer2, changed2);
        }
    }
}
