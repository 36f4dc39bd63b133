/*
 * Captures two references and replays them into one of two constraint blocks, chosen by kind. Kind
 * 0 runs the blue quantity layout block and any other kind runs the white one. Each block gets the
 * same two references plus the receiver passed to invoke.
 */
package com.bralenor.dompiecraftdsm.atoms.priceribbon;

import androidx.constraintlayout.compose.c;
import androidx.constraintlayout.compose.d;

import kotlin.jvm.functions.Function1;

public final class PriceRibbonQuantityLambda implements Function1 {
    // Selects which constraint block this instance runs
    public final int kind;
    public final d bottomScope;
    public final d topScope;

    /**
     * The constructor takes top before bottom, and invoke passes topScope before bottomScope,
     * keeping that order for both callees.
     */
    public PriceRibbonQuantityLambda(d topReference, d bottomReference, int kind) {
        this.kind = kind;
        this.topScope = topReference;
        this.bottomScope = bottomReference;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object receiver) {
        switch (this.kind) {
            case 0:
                // The receiver is cast to c, so any other type throws ClassCastException before
                // the block is entered.
                return PriceRibbonQuantityBlueKt.centsAndQuantityLayout$lambda$4(this.topScope, this.bottomScope, (c) receiver);
            default:
                return PriceRibbonQuantityWhiteKt.centsAndQuantityLayout$lambda$6(this.topScope, this.bottomScope, (c) receiver);
        }
    }
}
