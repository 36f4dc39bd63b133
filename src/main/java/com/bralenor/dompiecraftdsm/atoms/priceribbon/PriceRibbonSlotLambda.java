/*
 * Wraps one reference and a kind so a single Function1 can run either the cents constraint block
 * or the cents-and-symbol constraint block. On each invoke, the receiver is cast to c and passed
 * together with the stored reference.
 */
package com.bralenor.dompiecraftdsm.atoms.priceribbon;

import androidx.constraintlayout.compose.c;
import androidx.constraintlayout.compose.d;

import kotlin.jvm.functions.Function1;

public final class PriceRibbonSlotLambda implements Function1 {
    // Selects which constraint block this instance runs
    public final int kind;
    public final d scope;

    public PriceRibbonSlotLambda(d reference, int kind) {
        this.kind = kind;
        this.scope = reference;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object receiver) {
        // Kind 0 selects the cents block, and every other value selects the symbol block.
        switch (this.kind) {
            case 0:
                return PriceRibbonCentsKt.constrainCentsLayout$lambda$2(this.scope, (c) receiver);
            default:
                return PriceRibbonSymbolKt.constrainCentsAndSymbolLayout$lambda$7(this.scope, (c) receiver);
        }
    }
}
