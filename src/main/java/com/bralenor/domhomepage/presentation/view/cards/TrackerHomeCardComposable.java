/*
 * Adapts two TrackerHomeCardKt composables to the (Composer, Int) Function2 shape. The theme
 * options and a changed value are captured once and forwarded with each call's composer and int;
 * kind 0 calls invokeTitle and any other kind calls invokePatent.
 */
package com.bralenor.domhomepage.presentation.view.cards;

import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions;

import kotlin.jvm.functions.Function2;

public final class TrackerHomeCardComposable implements Function2 {
    // selects which lambda body this instance runs
    public final int kind;
    public final int changed;
    public final TrackerThemeOptions themeOptions;

    /**
     * Parameter order differs from field order: the second argument is changed and the third is
     * kind.
     */
    public TrackerHomeCardComposable(TrackerThemeOptions trackerThemeOptions, int i, int i2) {
        this.kind = i2;
        this.themeOptions = trackerThemeOptions;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return TrackerHomeCardKt.invokeTitle(this.themeOptions, this.changed, composer, iIntValue);
            default:
                return TrackerHomeCardKt.invokePatent(this.themeOptions, this.changed, composer, iIntValue);
        }
    }
}
