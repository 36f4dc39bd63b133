/*
 * Adapts one captured set of section inputs into a Function1 that emits either the list or the
 * grid content of a base selector section. The constructor stores the data, action, b1 value and a
 * variant id. invoke casts its single argument to the scope type of that variant, forwards
 * everything to the matching builder function and returns that function's result unchanged.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.baseSelectorSection;

import androidx.compose.foundation.lazy.grid.u;
import androidx.compose.foundation.lazy.v;
import androidx.compose.runtime.b1;

import kotlin.jvm.functions.Function1;

public final class BaseSelectorSectionLambda implements Function1 {

    /**
     * 0 routes to the list builder; every other value, not just 1, routes to the grid builder.
     */
    public final int id;

    public final BaseSelectorSectionData data;

    public final BaseSelectorSectionAction action;

    public final b1 selectedState;

    public BaseSelectorSectionLambda(
            BaseSelectorSectionData data,
            BaseSelectorSectionAction action,
            b1 selectedState,
            int id
    ) {
        this.id = id;
        this.data = data;
        this.action = action;
        this.selectedState = selectedState;
    }

    /**
     * The argument must match the variant: a v for id 0 and a u for any other id, otherwise the
     * cast throws ClassCastException before any content is built.
     */
    @Override
    public final Object invoke(Object scope) {
        // id picks the list or the grid variant of the section content
        switch (this.id) {
            case 0:
                {
                    b1 selectedState = this.selectedState;
                    v listScope = (v) scope;
                    return BaseSelectorSectionKt.baseSelectorListContent(data, action, selectedState, listScope);
                }
            default:
                {
                    b1 selectedState = this.selectedState;
                    u gridScope = (u) scope;
                    return BaseSelectorWithoutImageGridViewSectionKt.baseSelectorGridContent(data, action, selectedState, gridScope);
                }
        }
    }
}
