/*
 * Bundles a list, a title, a subtitle and a callback as a three-argument composable callback that
 * draws either the portion options or the part options of the inline editor. Both branches pass
 * the same four captured values, followed by the j0, Composer and Integer call arguments, so only
 * the target differs.
 */
package com.bralenor.dompiecraftdsm.components.builderInlineEditor;

import androidx.compose.animation.j0;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class BuilderInlineEditorSectionLambda implements Function3 {
    // Selects which composable invoke dispatches to.
    public final int variant;
    public final String subtitle;
    public final String title;
    public final List items;
    public final Function1 onAction;

    /**
     * Arguments are taken as list, title, subtitle, callback, variant. Passing title and subtitle
     * the other way round swaps them in the target, and the compiler cannot catch this because
     * both are Strings.
     */
    public BuilderInlineEditorSectionLambda(List list, String str, String str2, Function1 function1, int variant) {
        this.variant = variant;
        this.items = list;
        this.title = str;
        this.subtitle = str2;
        this.onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Variant 0 selects portion options; every other value selects part options.
        switch (this.variant) {
            case 0:
                List list = this.items;
                String str = this.title;
                String str2 = this.subtitle;
                Function1 function1 = this.onAction;
                return BuilderInlineEditorKt.invokePortionOptionsContent(list, str, str2, function1, (j0) obj, (Composer) obj2, (Integer) obj3);
            default:
                List list2 = this.items;
                String str3 = this.title;
                String str4 = this.subtitle;
                Function1 function12 = this.onAction;
                return BuilderInlineEditorKt.invokePartOptionsContent(list2, str3, str4, function12, (j0) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
