/*
 * Lets one three-argument function object drive either of two toast composables: invoke casts its
 * scope to j0, its composer to Composer and the boxed changed flags to int. It then forwards them,
 * with the toast data, modifier and callback captured at construction, to the chosen renderer and
 * returns that renderer's result.
 */
package com.bralenor.domcommons.presentation.toast;

import androidx.compose.animation.j0;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bralenor.dompiecraftdsm.components.toast.ToastData;
import com.bralenor.dompiecraftdsm.components.toast.ToastKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ToastComposableLambda implements Function3 {
    // Selects which toast composable this lambda forwards to.
    public final int variant;
    public final ToastData toastData;
    public final Modifier modifier;
    public final Function0 callback;

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                j0 showScope = (j0) scope;
                return ShowToastKt.animatedToastContent(this.toastData, this.modifier, this.callback, showScope, (Composer) composer, ((Integer) changed).intValue());
            // Every variant other than 0 lands here, so 1, -1 or 7 all render through
            // ToastKt.renderToastContent.
            default:
                j0 toastScope = (j0) scope;
                return ToastKt.renderToastContent(this.toastData, this.modifier, this.callback, toastScope, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Argument order differs from field order: variant comes last here.
     */
    public ToastComposableLambda(ToastData toastData, Modifier modifier, Function0 callback, int variant) {
        this.variant = variant;
        this.toastData = toastData;
        this.modifier = modifier;
        this.callback = callback;
    }
}
