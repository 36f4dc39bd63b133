/*
 * Holds a modifier, label, indicator data and two progress counts so that one Function2 can run
 * either of two RewardsProgressBar bodies. On invoke, kind 0 calls lambda$4 and any other kind
 * calls lambda$3, each with the same five stored values followed by the Composer and changed
 * flags.
 */
package com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.s;

import kotlin.jvm.functions.Function2;

public final class RewardsProgressBarContentLambda implements Function2 {
    // Selects which composable body this instance runs
    public final int kind;
    public final s modifier;
    public final String label;
    public final RewardsProgressBarIndicatorData indicatorData;
    public final int progress;
    public final int maxProgress;

    /**
     * Constructor parameters arrive in the same order the callees expect, with kind last, where it
     * only chooses the branch.
     */
    public RewardsProgressBarContentLambda(s modifier, String label, RewardsProgressBarIndicatorData indicatorData, int progress, int maxProgress, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.label = label;
        this.indicatorData = indicatorData;
        this.progress = progress;
        this.maxProgress = maxProgress;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The branch targets are not in numeric order: kind 0 calls lambda$4 and the default calls
        // lambda$3.
        switch (this.kind) {
            case 0:
                // progress and maxProgress are passed through unchecked. For example, progress 7
                // with maxProgress 5 reaches the body as-is.
                return RewardsProgressBarKt.RewardsProgressBar$lambda$4(this.modifier, this.label, this.indicatorData, this.progress, this.maxProgress, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                return RewardsProgressBarKt.RewardsProgressBar$lambda$3(this.modifier, this.label, this.indicatorData, this.progress, this.maxProgress, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
