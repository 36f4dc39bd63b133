/*
 * Holds a layout scope, a label, three references and a size in one Function2, letting one class
 * act as either quantity ribbon body. On invoke, kind 0 forwards everything with the incoming
 * Composer and changed flags to the blue variant in PriceRibbonQuantityBlueKt, and any other kind
 * forwards to the white variant in PriceRibbonQuantityWhiteKt.
 */
package com.bralenor.dompiecraftdsm.atoms.priceribbon;

import androidx.compose.runtime.Composer;
import androidx.constraintlayout.compose.d;
import androidx.constraintlayout.compose.i;

import kotlin.jvm.functions.Function2;

public final class PriceRibbonQuantityContentLambda implements Function2 {
    // Selects which composable body this instance runs
    public final int kind;
    public final i scope;
    public final String label;
    public final d leftScope;
    public final d middleScope;
    public final d rightScope;
    public final int size;

    /**
     * The three references keep left, middle, right order in every call below, so adding or
     * reordering a reference means changing both callee signatures in step.
     */
    public PriceRibbonQuantityContentLambda(i layoutScope, String label, d leftReference, d middleReference, d rightReference, int size, int kind) {
        this.kind = kind;
        this.scope = layoutScope;
        this.label = label;
        this.leftScope = leftReference;
        this.middleScope = middleReference;
        this.rightScope = rightReference;
        this.size = size;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any kind other than 0, for example 1 or -3, reaches the white variant through default.
        switch (this.kind) {
            case 0:
                // The changed argument is unboxed here, so a null or non-Integer value fails
                // before the blue body runs.
                return PriceRibbonQuantityBlueKt.restartPriceRibbonQuantityBlue$lambda$10(this.scope, this.label, this.leftScope, this.middleScope, this.rightScope, this.size, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                return PriceRibbonQuantityWhiteKt.restartPriceRibbonQuantityWhite$lambda$9(this.scope, this.label, this.leftScope, this.middleScope, this.rightScope, this.size, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
