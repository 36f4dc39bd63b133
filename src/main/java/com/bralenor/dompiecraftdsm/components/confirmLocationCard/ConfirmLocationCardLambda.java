/*
 * Adapts a three-argument function call to one of two ConfirmLocationCardKt icon-content
 * functions. The kind fixed at construction picks the function, and both share the stored state;
 * the arguments are cast and forwarded unchanged.
 */
package com.bralenor.dompiecraftdsm.components.confirmLocationCard;

import androidx.compose.animation.j0;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ConfirmLocationCardLambda implements Function3 {
    public final int kind;
    public final ConfirmLocationCardActionState state;

    public ConfirmLocationCardLambda(ConfirmLocationCardActionState confirmLocationCardActionState, int i) {
        this.kind = i;
        this.state = confirmLocationCardActionState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        j0 j0Var = (j0) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        switch (kind) {
            case 0:
                return ConfirmLocationCardKt.editIconContent(this.state, j0Var, composer, intValue);
            default:
                return ConfirmLocationCardKt.editLocationIconContent(this.state, j0Var, composer, intValue);
        }
    }
}
