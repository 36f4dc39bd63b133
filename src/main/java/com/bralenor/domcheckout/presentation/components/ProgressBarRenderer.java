/*
 * Serves two unrelated progress displays through one Kotlin two-argument function class. Each
 * constructor fixes the variant and stores a progress value, a maximum, two flags and one extra
 * object. invoke() casts that extra object back to the type its target needs, then forwards
 * everything with a Composer and an Integer.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar.RewardsProgressBarIndicatorData;
import com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar.RewardsProgressBarKt;

public final class ProgressBarRenderer implements kotlin.jvm.functions.Function2 {
    // Selects which lambda body invoke() forwards to.
    public final int variant;
    /**
     * Holds a Modifier for variant 0 and a RewardsProgressBarIndicatorData for variant 1; invoke()
     * casts it back according to variant.
     */
    public final Object content;
    public final boolean isAnimated;
    public final int maxValue;
    public final int progress;
    public final boolean showLabel;
    public final int changed;

    /**
     * Always sets variant 0. progress and maxValue are both ints but sit second and fifth here and
     * first and second in the other constructor, so swapping them compiles silently.
     */
    public ProgressBarRenderer(androidx.compose.ui.Modifier modifier, int progress, boolean showLabel, boolean isAnimated, int maxValue, int changed) {
        this.variant = 0;
        this.content = modifier;
        this.progress = progress;
        this.showLabel = showLabel;
        this.isAnimated = isAnimated;
        this.maxValue = maxValue;
        this.changed = changed;
    }

    /**
     * Always sets variant 1, keeping the indicator data in content.
     */
    public ProgressBarRenderer(int progress, int maxValue, boolean showLabel, boolean isAnimated, RewardsProgressBarIndicatorData rewardsProgressBarIndicatorData, int changed) {
        this.variant = 1;
        this.progress = progress;
        this.maxValue = maxValue;
        this.showLabel = showLabel;
        this.isAnimated = isAnimated;
        this.content = rewardsProgressBarIndicatorData;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                return YourOrderComponentShimmerKt.YourOrderComponentShimmerLambda((androidx.compose.ui.Modifier) this.content, this.progress, this.showLabel, this.isAnimated, this.maxValue, this.changed, (Composer) p1, ((Integer) p2).intValue());
            // Only reached with variant 1, because the two constructors never set any value other
            // than 0 or 1.
            default:
                return RewardsProgressBarKt.IndicatorsLambda(this.progress, this.maxValue, this.showLabel, this.isAnimated, (RewardsProgressBarIndicatorData) this.content, this.changed, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
