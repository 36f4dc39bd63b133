/*
 * Packages a label, a checked flag and a size as a Kotlin two-argument function. When called with
 * a Compose Composer and an Integer, it passes the three stored values plus those two arguments to
 * one of three composable functions picked by kind. All fields are final, so the target is fixed
 * at construction.
 */
package com.bralenor.dompiecraftdsm.atoms.checkbox;

import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlKt;
import com.bralenor.dompiecraftdsm.components.userAccount.DOMUserAccountKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class CheckboxComposableLambda implements Function2 {
    // Selects which composable invoke() delegates to
    public final int kind;
    public final boolean checked;
    public final String label;
    public final int size;

    /**
     * Fixes kind at 2, which matches no case in invoke(), so instances made here always reach
     * DOMUserAccountKt.createHeaderInfoComposable.
     */
    public CheckboxComposableLambda(int size, String label, boolean checked) {
        this.kind = 2;
        this.checked = checked;
        this.label = label;
        this.size = size;
    }

    public CheckboxComposableLambda(String label, int size, int kind, boolean checked) {
        this.kind = kind;
        this.label = label;
        this.checked = checked;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = kind;
        Composer c = (Composer) composer;
        int intValue = (Integer) changed;
        switch (i) {
            case 0:
                return CheckboxAtomKt.invokeErrorMessage(label, checked, size, c, intValue);
            case 1:
                return SegmentedControlKt.updateSegmentTitle(label, checked, size, c, intValue);
            default:
                return DOMUserAccountKt.createHeaderInfoComposable(label, checked, size, c, intValue);
        }
    }
}
