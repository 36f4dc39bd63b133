/*
 * Captures a radio button cell's action state and data with an index, and on invoke forwards both
 * to one of three RadioButtonCellKt selection handlers: index 0 for a click, 1 for the title,
 * anything else for the row.
 */
package com.bralenor.dompiecraftdsm.components.radioButtonCell;

import kotlin.jvm.functions.Function0;

// Calls one of the radio button cell handlers, picked by index.
public final class RadioButtonCellInvoker implements Function0 {
    public final int index;
    public final RadioButtonActionState actionState;
    public final RadioButtonCellData data;

    /**
     * The index is the last constructor argument, although it is stored first.
     */
    public RadioButtonCellInvoker(RadioButtonActionState radioButtonActionState, RadioButtonCellData radioButtonCellData, int i) {
        this.index = i;
        this.actionState = radioButtonActionState;
        this.data = radioButtonCellData;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return RadioButtonCellKt.invokeSelectedItemFromClick(this.actionState, this.data);
            case 1:
                return RadioButtonCellKt.invokeSelectedItemFromTitle(this.actionState, this.data);
            default:
                return RadioButtonCellKt.invokeSelectedItemFromRow(this.actionState, this.data);
        }
    }
}
