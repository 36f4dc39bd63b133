/*
 * Passes a captured callback and state value to one of two single-argument bodies. One builds the
 * dispatch-type lazy-list content from a v argument, and the other handles an order-timing change
 * from a Boolean argument. Both bodies receive the same two captured values in the same order.
 */
package com.bralenor.domservicemethod.view;

import androidx.compose.foundation.lazy.v;
import androidx.compose.runtime.x2;

import com.bralenor.domservicemethod.view.confirmcarryouttype.ConfirmCarryoutTypeViewKt;

import kotlin.jvm.functions.Function1;

public final class DispatchTypeLazyListContent implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int lambdaId;
    public final Function1 callback;
    public final x2 state;

    public DispatchTypeLazyListContent(Function1 callback, x2 x2Var, int i) {
        this.lambdaId = i;
        this.callback = callback;
        this.state = x2Var;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                x2 x2Var = this.state;
                v vVar = (v) obj;
                return ChooseDispatchTypeViewKt.chooseDispatchTypeLazyContent(this.callback, x2Var, vVar);
            default:
                // The argument is unboxed from Boolean here, so a null argument throws
                // NullPointerException.
                return ConfirmCarryoutTypeViewKt.onOrderTimingChanged(this.callback, this.state, ((Boolean) obj).booleanValue());
        }
    }
}
