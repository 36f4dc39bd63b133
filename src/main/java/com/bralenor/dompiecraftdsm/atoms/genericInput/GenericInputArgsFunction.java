/*
 * Adapts a two-argument callback into a render call picked by a fixed kind, passing the stored
 * GenericInputState with the first argument cast to Composer and the second unboxed to an int.
 */
package com.bralenor.dompiecraftdsm.atoms.genericInput;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class GenericInputArgsFunction implements Function2 {
    public final int kind;
    public final GenericInputState state;

    public GenericInputArgsFunction(GenericInputState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg, Object flags) {
        int kind = this.kind;
        Composer composer = (Composer) arg;
        int intValue = ((Integer) flags).intValue();
        switch (kind) {
            case 0:
                return GenericInputKt.RenderPrefix(this.state, composer, intValue);
            // Any kind other than 0, including negative values, renders the suffix instead of the
            // prefix.
            default:
                return GenericInputKt.RenderSuffix(this.state, composer, intValue);
        }
    }
}
