/*
 * Stores everything needed to redraw one tracker piece and replays it as a two-argument function
 * taking a Composer and a boxed int. The stored inputs are an h2 value, the step, the theme
 * options and two paddings. The index picks the restart function of the inner piece, the left side
 * or the right side. All three receive their arguments in the same order.
 */
package com.bralenor.dompiecraftdsm.components.tracker.redesign;

import androidx.compose.foundation.layout.h2;
import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions;

import kotlin.jvm.functions.Function2;

public final class TrackerPieceLambda implements Function2 {
    public final int index;
    public final h2 modifier;
    public final int startPadding;
    public final TrackerStep step;
    public final TrackerThemeOptions options;
    public final int endPadding;

    /**
     * Paddings come fourth and fifth and the index comes last. All three are int, so swapping them
     * compiles without error but draws a different piece or spacing.
     */
    public TrackerPieceLambda(h2 modifier, TrackerStep trackerStep, TrackerThemeOptions trackerThemeOptions, int startPadding, int endPadding, int i) {
        this.index = i;
        this.modifier = modifier;
        this.step = trackerStep;
        this.options = trackerThemeOptions;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // Index 0 is the inner piece, 1 is the left side, and any other value is the right side.
        switch (this.index) {
            case 0:
                // Each branch passes the captured values back unchanged, so a redraw uses the
                // state captured when this object was built. The boxed int is unboxed, so a null
                // there throws NullPointerException.
                return InnerPieceV2Kt.recomposeInnerPieceV2(this.modifier, this.step, this.options, this.startPadding, this.endPadding, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 1:
                return LeftBulletSideV2Kt.leftSideV2Restart(this.modifier, this.step, this.options, this.startPadding, this.endPadding, (Composer) composerObject, ((Integer) changedObject).intValue());
            default:
                return RightBulletSideV2Kt.sideV2Restart(this.modifier, this.step, this.options, this.startPadding, this.endPadding, (Composer) composerObject, ((Integer) changedObject).intValue());
        }
    }
}
