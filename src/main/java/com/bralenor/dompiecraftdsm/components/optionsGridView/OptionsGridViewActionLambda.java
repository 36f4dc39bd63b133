/*
 * Wraps two static handlers in OptionsGridViewKt as a Function1 that carries a fixed action and a
 * b1 value. invoke casts its single argument to m and passes it, after action and state, to the
 * handler that classId picks.
 */
package com.bralenor.dompiecraftdsm.components.optionsGridView;

import androidx.compose.runtime.b1;

import kotlin.jvm.functions.Function1;
import kotlin.m;

public final class OptionsGridViewActionLambda implements Function1 {
    // Selects which lambda body this instance runs.
    public final int classId;
    public final b1 state;
    public final OptionsGridViewAction action;

    public OptionsGridViewActionLambda(OptionsGridViewAction optionsGridViewAction, b1 state, int classId) {
        this.action = optionsGridViewAction;
        this.state = state;
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.classId) {
            case 0:
                return OptionsGridViewKt.n(this.action, this.state, (m) p1);
            // Any classId other than 0, including negative values, selects OptionsGridViewKt.i.
            default:
                return OptionsGridViewKt.i(this.action, this.state, (m) p1);
        }
    }
}
