/*
 * Holds a DOMFullScreenTopBarData so that one Function1 taking a c0 can run any of three
 * DOMFullScreenTopBarKt functions. switchId chooses the function, which receives the stored data
 * and the c0, and invoke returns its result.
 */
package com.bralenor.dompiecraftdsm.components.fullscreentopbar;

import androidx.compose.ui.semantics.c0;

import kotlin.jvm.functions.Function1;

public final class FullScreenTopBarDataLambda implements Function1 {
    public final DOMFullScreenTopBarData data;

    // selects which semantics block invoke applies
    public final int switchId;
    public FullScreenTopBarDataLambda(DOMFullScreenTopBarData dOMFullScreenTopBarData, int switchId) {
        this.switchId = switchId;
        this.data = dOMFullScreenTopBarData;
    }
    @Override
    public final Object invoke(Object obj) {
        switch (switchId){
            case 0:
        c0 semantics = (c0) obj;
        return DOMFullScreenTopBarKt.applySemantics(this.data,semantics);

        case 1:
        c0 semantics2 = (c0) obj;
        return DOMFullScreenTopBarKt.applyNavigationSemantics(this.data,semantics2);

        // Only ids 0 and 1 are listed. Every other value, such as 2 or -1, reaches
        // applyActionSemantics.
        default:
        c0 semantics3 = (c0) obj;
        return DOMFullScreenTopBarKt.applyActionSemantics(this.data,semantics3);
        }
    }
}
