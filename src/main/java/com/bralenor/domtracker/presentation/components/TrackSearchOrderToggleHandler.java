/*
 * Works as a one-argument boolean callback that unboxes its input and passes it, with the stored
 * TrackSearchOrderActions, to TrackSearchOrderComponentKt. It calls onSearchOrderToggleChanged for
 * arity 0 and onSearchOrderCheckChanged for any other value.
 */
package com.bralenor.domtracker.presentation.components;

import com.bralenor.domtracker.presentation.action.TrackSearchOrderActions;

import kotlin.jvm.functions.Function1;

public final class TrackSearchOrderToggleHandler implements Function1 {
    public final TrackSearchOrderActions actions;
    // Selects which toggle handler body this instance runs.
    public final int arity;

    public TrackSearchOrderToggleHandler(TrackSearchOrderActions trackSearchOrderActions, int arity) {
        this.arity = arity;
        this.actions = trackSearchOrderActions;
    }


    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object checked) {
        switch (this.arity) {
            case 0:
                // booleanValue() on a null argument throws NullPointerException, so callers must
                // supply a non-null Boolean.
                return TrackSearchOrderComponentKt.onSearchOrderToggleChanged(this.actions, ((Boolean) checked).booleanValue());
            default:
                return TrackSearchOrderComponentKt.onSearchOrderCheckChanged(this.actions, ((Boolean) checked).booleanValue());
        }
    }
}
