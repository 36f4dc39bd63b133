/*
 * Adapts two SAMComponentKt recompose functions to a two-argument Kotlin function. The constructor
 * captures title, optional icon resource and tint, subtitle, style, changed, defaults and a
 * functionId. invoke() adds the Composer and the unboxed flags and forwards them all to the
 * selected function.
 */
package com.bralenor.dompiecraftdsm.components.sam;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SamComponentFunction implements Function2 {
    // Selects which shared lambda body invoke() runs
    public final int functionId;
    public final String title;
    public final Integer iconResId;
    public final Integer iconTint;
    public final String subtitle;

    public SamComponentFunction(String title, Integer iconResId, Integer iconTint, String subtitle, int style, int changed, int defaults, int functionId) {
        this.functionId = functionId;
        this.title = title;
        this.iconResId = iconResId;
        this.iconTint = iconTint;
        this.subtitle = subtitle;
        this.style = style;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * These fields sit below the constructor, but Java lets the constructor assign final fields
     * wherever they are declared in the class.
     */
    public final int style;
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Id 0 runs recomposeSamComponent and any other id runs recomposeSamContent, with
        // identical arguments.
        switch (this.functionId) {
            case 0:
                return SAMComponentKt.recomposeSamComponent(this.title, this.iconResId, this.iconTint, this.subtitle, this.style, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            default:
                return SAMComponentKt.recomposeSamContent(this.title, this.iconResId, this.iconTint, this.subtitle, this.style, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
