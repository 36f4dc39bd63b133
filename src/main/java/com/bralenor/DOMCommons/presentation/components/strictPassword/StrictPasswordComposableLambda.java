/*
 * Adapts one of two StrictPasswordComponentKt composable bodies to the Function2 shape. The
 * constructor captures the error info and two ints, and each invoke adds the Composer and int it
 * receives. kind 0 runs leadingViewLambda, and every other kind runs leadingViewComposable.
 */
package com.bralenor.domcommons.presentation.components.strictPassword;

import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo;

import kotlin.jvm.functions.Function2;

public final class StrictPasswordComposableLambda implements Function2
{
    public final GenericInputErrorInfo errorInfo;
    public final int arg1;
    public final int arg2;
    // Which of the grouped lambda bodies invoke() runs.
    public final int kind;

    public StrictPasswordComposableLambda(GenericInputErrorInfo errorInfo, int arg1, int arg2, int kind) {
        this.kind = kind;
        this.errorInfo = errorInfo;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The parameters arg1 and arg2 shadow the fields of the same name. this.arg1 and this.arg2
        // are the captured ints, while the bare arg1 must be a Composer and the bare arg2 a
        // Number, or the casts throw.
        switch (kind) {
            case 0: {
                return StrictPasswordComponentKt.leadingViewLambda(errorInfo, this.arg1, this.arg2, (Composer) arg1, ((Number) arg2).intValue());
            }
            default: {
                return StrictPasswordComponentKt.leadingViewComposable(errorInfo, this.arg1, this.arg2, (Composer) arg1, ((Number) arg2).intValue());
            }
        }
    }
}
