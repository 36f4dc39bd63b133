/*
 * Adapts a single-String callback to InlineEditorKt by pairing each incoming value with a fixed
 * InlineEditorAction and b1 state. Id 0 goes to onPortionSelected and every other id to
 * onPartSelected.
 */
package com.bralenor.dompiecraftdsm.components.inlineEditor;

import androidx.compose.runtime.b1;

import kotlin.jvm.functions.Function1;

public final class InlineEditorTextChangeHandler implements Function1 {
    public final InlineEditorAction action;
    public final b1 textState;
    public final int lambdaId;

    public InlineEditorTextChangeHandler(InlineEditorAction action, b1 state, int i) {
        this.lambdaId = i;
        this.action = action;
        this.textState = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // The value is cast to String without a null check, so a null value reaches the target
        // function as null, and a non-String throws ClassCastException.
        switch (this.lambdaId) {
            case 0:
                return InlineEditorKt.onPortionSelected(this.action, this.textState, (String) value);
            default:
                return InlineEditorKt.onPartSelected(this.action, this.textState, (String) value);
        }
    }
}
