/*
 * Captures a modifier, a tag text, four colour values stored as primitive longs and a changed
 * value. On invocation with a Composer and an Integer, it passes them all to one of three
 * CreateNewTagKt restart functions: the coloured tag for index 0, the selected variant for 1, and
 * the disabled variant otherwise.
 */
package com.bralenor.dompiecraftdsm.components.tag;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.s;

import kotlin.jvm.functions.Function2;

public final class CreateNewTagLongComposable implements Function2 {
    public final s modifier;
    public final String text;
    public final long textColor;
    public final long backgroundColor;
    public final long borderColor;
    public final long iconColor;
    public final int changed;
    public final int index;

    public CreateNewTagLongComposable(s modifier, String text, long textColor, long backgroundColor, long borderColor, long iconColor, int changed, int index) {
        this.index = index;
        this.modifier = modifier;
        this.text = text;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.iconColor = iconColor;
        this.changed = changed;
    }

    /**
     * The captured fields reach the target in constructor order, followed by the composer and the
     * unboxed flags. A null flags argument throws NullPointerException before any target runs.
     */
    @Override
    public final Object invoke(Object rawComposer, Object rawFlags) {
        int index = this.index;
        Composer composer = (Composer)rawComposer;
        int flags = (Integer)rawFlags;
        switch (index) {
            case 0: {
                return CreateNewTagKt.coloredTagRestart(this.modifier, this.text, this.textColor, this.backgroundColor, this.borderColor, this.iconColor, this.changed, composer, flags);
            }
            case 1: {
                return CreateNewTagKt.coloredTagSelectedRestart(this.modifier, this.text, this.textColor, this.backgroundColor, this.borderColor, this.iconColor, this.changed, composer, flags);
            }
        }
        // Index 2, and also any negative or larger index, lands on the disabled variant.
        return CreateNewTagKt.coloredTagDisabledRestart(this.modifier, this.text, this.textColor, this.backgroundColor, this.borderColor, this.iconColor, this.changed, composer, flags);
    }
}
