/*
 * Adapts six St. Jude donation-tracker composables to Kotlin's two-argument function interface.
 * Every target receives the same captured tracker data and `changed` value, plus the Composer and
 * the unboxed Integer from the call. `kind` 0 shows the tracker inside the waterfall upsell, 1 to
 * 4 draw the progress bar, goal status, title and footer, and any other value draws the tracker
 * tile. `kind` is not checked, so an unknown value falls through to the tile.
 */
package com.bralenor.domcommons.presentation.productUpsell;

import com.bralenor.dompiecraftdsm.components.stJudeDonationTracker.StJudeDonationTrackerData;
import com.bralenor.dompiecraftdsm.components.stJudeDonationTracker.StJudeDonationTrackerKt;
import com.bralenor.domtracker.presentation.components.stJudeTile.StJudeTileKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class StJudeDonationLambda implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int kind;
    public final StJudeDonationTrackerData data;
    /**
     * Passed through unchanged to whichever target runs.
     */
    public final int changed;

    public StJudeDonationLambda(StJudeDonationTrackerData data, int changed, int kind) {
        this.kind = kind;
        this.data = data;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The second argument has to be a non-null Integer; otherwise the cast or the unboxing
        // throws.
        Integer num = (Integer) flags;
        switch (this.kind) {
            case 0:
                return StJudeWaterfallUpsellKt.showDonationTracker(this.data, this.changed, (Composer) composer, num.intValue());
            case 1:
                return StJudeDonationTrackerKt.invokeProgressBar(this.data, this.changed, (Composer) composer, num.intValue());
            case 2:
                return StJudeDonationTrackerKt.invokeGoalStatus(this.data, this.changed, (Composer) composer, num.intValue());
            case 3:
                return StJudeDonationTrackerKt.invokeTitle(this.data, this.changed, (Composer) composer, num.intValue());
            case 4:
                return StJudeDonationTrackerKt.invokeFooter(this.data, this.changed, (Composer) composer, num.intValue());
            default:
                return StJudeTileKt.composeDonationTracker(this.data, this.changed, (Composer) composer, num.intValue());
        }
    }
}
