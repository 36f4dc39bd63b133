/*
 * Captures two Function1 callbacks and, when invoked with a j0 scope, a Composer and an int,
 * passes them in the same order to one of two dialog contents chosen by kind.
 */
package com.bralenor.domcart.presentation.component;

import androidx.compose.animation.j0;
import androidx.compose.runtime.Composer;

import com.bralenor.dommain.presentation.view.bottomSheet.DialogListenerMissingProductAndDealsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DialogOrDealLambda implements Function3 {
    public final Function1 firstLambda;
    public final Function1 secondLambda;
    // Selects which dialog content this lambda renders.
    public final int kind;

    public DialogOrDealLambda(int kind, Function1 firstLambda, Function1 secondLambda) {
        this.kind = kind;
        this.firstLambda = firstLambda;
        this.secondLambda = secondLambda;
    }

    @Override
    public final Object invoke(Object animatedScope, Object composer, Object i) {
        // Only kind 0 selects the not-fulfilled deal content; any other value, negatives included,
        // renders the missing-deals dialog.
        return switch (kind) {
            case 0 -> NotFulfilledDealKt.notFulfilledDealDialogContent(this.firstLambda, this.secondLambda,(j0) animatedScope, (Composer) composer, (Integer) i);
            default -> DialogListenerMissingProductAndDealsKt.missingDealsDialog(this.firstLambda, this.secondLambda,(j0) animatedScope, (Composer) composer, (Integer) i);
        };
    }
}
