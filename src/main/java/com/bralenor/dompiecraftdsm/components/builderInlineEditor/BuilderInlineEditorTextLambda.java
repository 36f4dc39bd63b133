/*
 * Turns one InlineEditorAction into a single-argument String callback that reports either a part
 * choice or a portion choice to the editor. The variant set at construction decides which.
 */
package com.bralenor.dompiecraftdsm.components.builderInlineEditor;

import com.bralenor.dompiecraftdsm.components.inlineEditor.InlineEditorAction;

import kotlin.jvm.functions.Function1;

public final class BuilderInlineEditorTextLambda implements Function1 {
    // Selects which handler invoke dispatches to.
    public final int variant;
    public final InlineEditorAction action;

    public BuilderInlineEditorTextLambda(InlineEditorAction inlineEditorAction, int variant) {
        this.variant = variant;
        this.action = inlineEditorAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Variant 0 reports a part, and any other value, such as 1, reports a portion. The
        // argument is cast to String, so a non-String value throws ClassCastException.
        switch (this.variant) {
            case 0:
                return BuilderInlineEditorKt.invokePartSelected(this.action, (String) obj);
            default:
                return BuilderInlineEditorKt.invokePortionSelected(this.action, (String) obj);
        }
    }
}
