/*
 * Supplies the content of an animated toast as a three-argument function. The first argument is
 * cast to j0, the second to Composer, and the third is unboxed from Integer. These go, together
 * with the captured message, enabled flag and dismiss callback, to the info, success or warning
 * content function chosen by index.
 */
package com.bralenor.dompiecraftdsm.components.toast;

import androidx.compose.animation.j0;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ToastAnimatedComposable implements Function3 {
    public final boolean enabled;
    public final Function0 onDismiss;
    public final String message;
    public final int index;

    public ToastAnimatedComposable(String message, boolean enabled, Function0 onDismiss, int index) {
        this.index = index;
        this.message = message;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object rawScope, Object rawComposer, Object rawFlags) {
        int index = this.index;
        j0 scope = (j0)rawScope;
        Composer composer = (Composer)rawComposer;
        int flags = (Integer)rawFlags;
        switch (index) {
            case 0: {
                return InfoToastKt.infoToastContent(this.message, this.enabled, this.onDismiss, scope, composer, flags);
            }
            case 1: {
                return SuccessToastKt.successToastContent(this.message, this.enabled, this.onDismiss, scope, composer, flags);
            }
        }
        // Index 2 and any other value outside 0 and 1 select the warning variant.
        return WarningToastKt.warningToastContent(this.message, this.enabled, this.onDismiss, scope, composer, flags);
    }
}
