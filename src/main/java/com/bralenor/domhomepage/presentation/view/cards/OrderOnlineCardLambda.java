/*
 * Binds a callback and an OrderOnline card model into a no-argument Function0. Kind 0 runs the
 * card action, kind 1 the primary action, and any other kind the secondary action, each through
 * OrderOnlineHomeCardKt with the same two captured values.
 */
package com.bralenor.domhomepage.presentation.view.cards;

import com.bralenor.domhomepage.presentation.viewModel.models.CardUIModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OrderOnlineCardLambda implements Function0 {
    // selects which lambda body this instance runs
    public final int kind;
    public final Function1 callback;
    public final CardUIModel.OrderOnline orderOnline;

    public OrderOnlineCardLambda(Function1 function1, CardUIModel.OrderOnline orderOnline, int i) {
        this.kind = i;
        this.callback = function1;
        this.orderOnline = orderOnline;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return OrderOnlineHomeCardKt.orderOnlineAction(this.callback, this.orderOnline);
            case 1:
                return OrderOnlineHomeCardKt.orderOnlinePrimaryAction(this.callback, this.orderOnline);
            default:
                return OrderOnlineHomeCardKt.orderOnlineSecondaryAction(this.callback, this.orderOnline);
        }
    }
}
