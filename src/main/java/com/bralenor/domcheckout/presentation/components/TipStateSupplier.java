/*
 * Wraps one of four no-argument handlers from the tip, password input and store tray components,
 * each of which takes the same two captured state holders.
 */
package com.bralenor.domcheckout.presentation.components;

import com.bralenor.dompiecraftdsm.atoms.passwordInput.PasswordInputKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.yourStore.YourStoreTrayKt;

import kotlin.jvm.functions.Function0;

// No-argument action over two states; caseIndex selects the handler.
public final class TipStateSupplier implements Function0 {
    public final androidx.compose.runtime.b1 firstState;
    public final androidx.compose.runtime.b1 secondState;
    public final int caseIndex;

    /**
     * caseIndex is the first parameter; firstState and secondState share a type, so passing them
     * in the wrong order compiles and swaps them.
     */
    public TipStateSupplier(int i, androidx.compose.runtime.b1 firstState, androidx.compose.runtime.b1 secondState) {
        this.caseIndex = i;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    /**
     * Both states are passed in the same order to every target, so only caseIndex decides the
     * behaviour.
     */
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return TipComponentKt.clearTipSelectionsV1(this.firstState, this.secondState);
            case 1:
                return TipComponentKt.clearTipSelections(this.firstState, this.secondState);
            case 2:
                return PasswordInputKt.onVisibilityIconClick(this.firstState, this.secondState);
            // Serves caseIndex 3 and every value outside 0 to 2.
            default:
                return YourStoreTrayKt.onRecenterClick(this.firstState, this.secondState);
        }
    }
}
