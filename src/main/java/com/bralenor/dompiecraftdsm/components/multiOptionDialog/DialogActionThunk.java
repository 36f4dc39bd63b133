/*
 * Wraps a label and an inner callback into one Function0 whose invoke forwards both to either the
 * dialog-button or the toast click handler, chosen by a variant fixed at construction, and returns
 * that handler's result.
 */
package com.bralenor.dompiecraftdsm.components.multiOptionDialog;

import com.bralenor.dompiecraftdsm.components.toast.ToastKt;

import kotlin.jvm.functions.Function0;

// Shared click callback: variant 0 serves the multi-option dialog, any other the toast action
public final class DialogActionThunk implements Function0 {

    public final int variant;
    public final Function0 action;
    public final String label;

    public DialogActionThunk(int variant, String label, Function0 action) {
        this.variant = variant;
        this.action = action;
        this.label = label;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return MultiOptionDialogKt.invokeDialogItemButtonClick(label, action);
            // Every variant other than 0, negatives included, takes this branch.
            default:
                return ToastKt.invokeToastAction(label, action);
        }
    }
}
