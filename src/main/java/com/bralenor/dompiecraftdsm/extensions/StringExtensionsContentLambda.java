/*
 * Captures a string, a three-argument content function and an index, then replays them into one of
 * three StringExtensionsKt helpers whenever it is invoked with a Composer and an int. Kind 0 calls
 * the animated-visibility variant, kind 1 the not-null-or-blank variant, and any other kind the
 * not-blank variant. Whether the content is shown is decided inside those helpers, not here.
 */
package com.bralenor.dompiecraftdsm.extensions;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class StringExtensionsContentLambda implements Function2 {
    public final int kind;
    public final String text;
    public final Function3 content;
    public final int index;

    /**
     * Argument order is text, content, index, kind. For example, new
     * StringExtensionsContentLambda(s, f, 0, 2) stores index 0 and kind 2, so invoke calls
     * invokeTakeIfNotBlank(s, f, 0, composer, n).
     */
    public StringExtensionsContentLambda(String str, Function3 content, int i, int i2) {
        this.kind = i2;
        this.text = str;
        this.content = content;
        this.index = i;
    }

    private final Object callAnimatedVisibilityIfNotNullOrBlank(Composer composer, int it) {
        return StringExtensionsKt.invokeAnimatedVisibilityIfNotNullOrBlank(this.text, this.content, this.index, composer, it);
    }

    private final Object callTakeIfNotNullOrBlank(Composer composer, int it) {
        return StringExtensionsKt.invokeTakeIfNotNullOrBlank(this.text, this.content, this.index, composer, it);
    }

    private final Object callTakeIfNotBlank(Composer composer, int it) {
        return StringExtensionsKt.invokeTakeIfNotBlank(this.text, this.content, this.index, composer, it);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                return callAnimatedVisibilityIfNotNullOrBlank((Composer) p0, ((Integer) p1).intValue());
            case 1:
                return callTakeIfNotNullOrBlank((Composer) p0, ((Integer) p1).intValue());
            default:
                return callTakeIfNotBlank((Composer) p0, ((Integer) p1).intValue());
        }
    }
}
