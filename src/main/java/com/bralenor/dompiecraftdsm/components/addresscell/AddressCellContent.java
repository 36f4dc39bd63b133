/*
 * Holds an AddressCellStates and an int, and when invoked with a Composer and an Integer calls one
 * of three address-cell composables with them. caseIndex 0 chooses the offline variant, 1 the
 * closed variant, and any other value the open variant.
 */
package com.bralenor.dompiecraftdsm.components.addresscell;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Recomposition lambda; caseIndex selects which composable is re-invoked.
public final class AddressCellContent implements Function2 {
    public final int caseIndex;
    public final AddressCellStates states;
    /**
     * Stored at construction and forwarded unchanged ahead of the Composer; it is separate from
     * the int supplied on each call.
     */
    public final int changedBits;

    public AddressCellContent(AddressCellStates addressCellStates, int changedBits2, int caseIndex2) {
        this.caseIndex = caseIndex2;
        this.states = addressCellStates;
        this.changedBits = changedBits2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (caseIndex) {
            case 0:
                return AddressCellKt.composeStoreOfflineNow(states, changedBits, (Composer) p0, ((Integer) p1).intValue());
            case 1:
                return AddressCellKt.composeStoreIsClosed(states, changedBits, (Composer) p0, ((Integer) p1).intValue());
            default:
                return AddressCellKt.composeStoreOpen(states, changedBits, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
