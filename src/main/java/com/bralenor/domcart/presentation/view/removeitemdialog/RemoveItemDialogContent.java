/*
 * Captures a RemoveItemDialogCartUIState and an int. On a Composer-and-int call it hands them to
 * one of two RemoveItemDialogKt functions, chosen by classId.
 */
package com.bralenor.domcart.presentation.view.removeitemdialog;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class RemoveItemDialogContent implements Function2 {
    // Selects which composable this shared lambda forwards to
    public final int classId;

    public final RemoveItemDialogCartUIState state;
    public final int changed;

    /**
     * i is stored as changed and i2 as classId. For example, (state, 4, 0) calls
     * getRemoveItemDialogLambdaZero with changed 4.
     */
    public RemoveItemDialogContent(RemoveItemDialogCartUIState removeItemDialogCartUIState, int i, int i2) {
        this.classId = i2;
        this.state = removeItemDialogCartUIState;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return RemoveItemDialogKt.getRemoveItemDialogLambdaZero(this.state, this.changed, composer, intValue);
            // Any classId other than 0 selects getRemoveItemDialogLambdaOne.
            default:
                return RemoveItemDialogKt.getRemoveItemDialogLambdaOne(this.state, this.changed, composer, intValue);
        }
    }
}
