/*
 * Bundles a layout scope, a label, two references and a size into one Function2, so one class
 * serves two ribbon bodies. The kind fixed at construction decides on each invoke whether the
 * captured values go to the cents-only body in PriceRibbonCentsKt or to the cents-and-symbol body
 * in PriceRibbonSymbolKt. The Composer and the changed-flags integer are supplied only when invoke
 * is called.
 */
package com.bralenor.dompiecraftdsm.atoms.priceribbon;

import androidx.compose.runtime.Composer;
import androidx.constraintlayout.compose.d;
import androidx.constraintlayout.compose.i;

import kotlin.jvm.functions.Function2;

public final class PriceRibbonContentLambda implements Function2 {
    // Selects which composable body this instance runs
    public final int kind;
    public final i scope;
    public final String label;
    public final d leftScope;
    public final d rightScope;
    public final int size;

    /**
     * Parameter names differ from the field names: leftReference is stored in leftScope and
     * rightReference in rightScope. All fields are final, so every invoke replays the same values.
     */
    public PriceRibbonContentLambda(i layoutScope, String label, d leftReference, d rightReference, int size, int kind) {
        this.kind = kind;
        this.scope = layoutScope;
        this.label = label;
        this.leftScope = leftReference;
        this.rightScope = rightReference;
        this.size = size;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only kind 0 selects the cents body. Every other value, including negatives, falls to
        // default, so kind 1 and kind 5 behave the same.
        switch (this.kind) {
            case 0:
                // The second argument must be an Integer: another type throws ClassCastException,
                // and null throws NullPointerException when unboxed. The callee's result is
                // returned unchanged.
                return PriceRibbonCentsKt.renderPriceRibbonCents$lambda$4(this.scope, this.label, this.leftScope, this.rightScope, this.size, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                return PriceRibbonSymbolKt.renderPriceRibbonCentsAndSymbol$lambda$10(this.scope, this.label, this.leftScope, this.rightScope, this.size, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
