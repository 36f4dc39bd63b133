/*
 * Stores a color and a size so one Function2 can run one of four indicator-like bodies in
 * RewardsProgressBarKt, AddressCellComponentKt and PercentageProgressBarKt. Kind picks the body on
 * each invoke, and the Composer and changed flags come from the caller.
 */
package com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar;

import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.components.addresscell.AddressCellComponentKt;
import com.bralenor.dompiecraftdsm.components.percentageProgressBar.PercentageProgressBarKt;

import kotlin.jvm.functions.Function2;

public final class RewardsProgressBarIndicatorLambda implements Function2 {
    // Selects which composable body this instance runs
    public final int kind;
    public final long color;
    public final int size;

    /**
     * The constructor takes size, then kind, then color, but every callee receives color before
     * size. Keep this mapping in mind when adding a branch.
     */
    public RewardsProgressBarIndicatorLambda(int size, int kind, long color) {
        this.kind = kind;
        this.color = color;
        this.size = size;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Kinds 0, 1 and 2 are explicit. Every other value runs PercentageProgressBar lambda$14,
        // while kind 2 runs lambda$15.
        switch (kind) {
            case 0:
                // The changed argument is unboxed only inside the chosen call, so a bad value
                // still fails before the body runs.
                return RewardsProgressBarKt.RewardsProgressBar$lambda$5(this.color, this.size, composer, intValue);
            case 1:
                return AddressCellComponentKt.AddressCellComponent$lambda$11$lambda$10$lambda$9(this.color, this.size, composer, intValue);
            case 2:
                return PercentageProgressBarKt.PercentageProgressBar$lambda$15(this.color, this.size, composer, intValue);
            default:
                return PercentageProgressBarKt.PercentageProgressBar$lambda$14(this.color, this.size, composer, intValue);
        }
    }
}
