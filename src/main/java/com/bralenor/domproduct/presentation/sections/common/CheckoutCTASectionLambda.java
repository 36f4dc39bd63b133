/*
 * Adapts a three-argument item function to the checkout call-to-action row. classId 0 builds
 * checkoutCtaLoadingItem and every other classId builds checkoutCtaItem, each given the stored
 * modifier and onClick plus the scope and change value from the call.
 */
package com.bralenor.domproduct.presentation.sections.common;

import androidx.compose.foundation.lazy.grid.j;
import androidx.compose.ui.s;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class CheckoutCTASectionLambda implements Function3 {
    // Selects which lambda body this instance runs
    public final int classId;
    public final s modifier;
    public final Function0 onClick;

    public CheckoutCTASectionLambda(s modifier, Function0 onClick, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int classId = this.classId;
        j scope = (j) scopeArg;
        androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (classId) {
            case 0:
                // The loading variant is handed onClick as well, so any change to click handling
                // while loading belongs in checkoutCtaLoadingItem, not here.
                return CheckoutCTASectionKt.checkoutCtaLoadingItem(this.modifier, this.onClick, scope, composer, changed);
            default:
                return CheckoutCTASectionKt.checkoutCtaItem(this.modifier, this.onClick, scope, composer, changed);
        }
    }
}
