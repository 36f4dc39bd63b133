/*
 * Holds the inputs for a two-argument content function and routes them either to the options grid
 * or to the whole toppings section in BuilderToppingsSectionKt. Unlike the sibling adapters,
 * classId is not passed in; the constructor that is used fixes it, so the choice of constructor
 * overload is the real selector. Both branches receive the same data, action, viewState, content
 * and flags, plus the arguments given to invoke.
 */
package com.bralenor.domproduct.presentation.sections.builder.toppings;

import com.bralenor.domproduct.presentation.data.builder.toppings.BuilderToppingsSectionAction;
import com.bralenor.domproduct.presentation.data.builder.toppings.BuilderToppingsSectionData;
import com.bralenor.domproduct.presentation.data.builder.toppings.BuilderToppingsSectionViewState;

import kotlin.jvm.functions.Function2;

public final class BuilderToppingsSectionContent implements Function2 {
    // Selects which lambda body this instance runs
    public final int classId;
    public final BuilderToppingsSectionAction action;
    public final int content;
    public final BuilderToppingsSectionData data;
    public final int flags;
    public final BuilderToppingsSectionViewState viewState;

    /**
     * Takes action before viewState and sets classId to 1, so invoke ends in
     * invokeBuilderToppingsSection.
     */
    public BuilderToppingsSectionContent(BuilderToppingsSectionData builderToppingsSectionData, BuilderToppingsSectionAction builderToppingsSectionAction, BuilderToppingsSectionViewState builderToppingsSectionViewState, int content, int flags) {
        this.classId = 1;
        this.data = builderToppingsSectionData;
        this.action = builderToppingsSectionAction;
        this.viewState = builderToppingsSectionViewState;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                int changed = ((Integer) changedArg).intValue();
                return BuilderToppingsSectionKt.invokeCreateOptionsGridView(this.data, this.action, this.viewState, this.content, this.flags, composer, changed);
            default:
                androidx.compose.runtime.p composer2 = (androidx.compose.runtime.p) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                return BuilderToppingsSectionKt.invokeBuilderToppingsSection(this.data, this.action, this.viewState, this.content, this.flags, composer2, changed2);
        }
    }

    /**
     * Takes viewState before action, the reverse of the other constructor, and sets classId to 0,
     * so invoke ends in invokeCreateOptionsGridView. Swapping those two arguments at a call site
     * therefore selects the other constructor and the other branch.
     */
    public BuilderToppingsSectionContent(BuilderToppingsSectionData data, BuilderToppingsSectionViewState viewState, BuilderToppingsSectionAction action, int content, int flags) {
        this.classId = 0;
        this.data = data;
        this.viewState = viewState;
        this.action = action;
        this.content = content;
        this.flags = flags;
    }
}
