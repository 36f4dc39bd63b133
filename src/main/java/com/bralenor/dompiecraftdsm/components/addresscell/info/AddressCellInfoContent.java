/*
 * Captures an AddressCellInfoStates and, given a Composer and an Integer, renders its title when
 * caseIndex is 0 or its description for any other index.
 */
package com.bralenor.dompiecraftdsm.components.addresscell.info;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Composable content lambda; caseIndex selects title or description.
public final class AddressCellInfoContent implements Function2 {
    public final int caseIndex;
    public final AddressCellInfoStates states;

    public AddressCellInfoContent(AddressCellInfoStates addressCellInfoStates, int caseIndex2) {
        this.caseIndex = caseIndex2;
        this.states = addressCellInfoStates;
    }

    /**
     * The Integer is unboxed before the call, so a null second argument throws
     * NullPointerException and nothing renders.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (caseIndex) {
            case 0:
                return AddressCellInfoKt.renderTitle(this.states, (Composer) p0, ((Integer) p1).intValue());
            default:
                return AddressCellInfoKt.renderDescription(this.states, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
