/*
 * Carries tracker theme options, a step and a color long into a one-argument Kotlin function.
 * Invoke casts its argument to e and hands it, with the captured values, to one of three pill
 * drawing functions. The index chooses the piece: 0 is the inner piece background, 1 is the left
 * bullet side, and anything else is the right bullet side.
 */
package com.bralenor.dompiecraftdsm.components.tracker.redesign;

import androidx.compose.ui.graphics.drawscope.e;

import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions;

import kotlin.jvm.functions.Function1;

public final class TrackerBulletDrawLambda implements Function1 {
    public final int index;
    /**
     * Kept as a raw long and passed on unchanged. Nothing here unpacks or checks it.
     */
    public final long color;
    public final TrackerThemeOptions options;
    public final TrackerStep step;

    public TrackerBulletDrawLambda(TrackerThemeOptions trackerThemeOptions, TrackerStep trackerStep, long color, int i) {
        this.index = i;
        this.options = trackerThemeOptions;
        this.step = trackerStep;
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object drawScope) {
        // A non-e argument throws ClassCastException before any drawing starts.
        switch (this.index) {
            case 0:
                return InnerPieceV2Kt.drawPillBackground(this.options, this.step, this.color, (e) drawScope);
            case 1:
                return LeftBulletSideV2Kt.drawLeftPillBehind(this.options, this.step, this.color, (e) drawScope);
            default:
                return RightBulletSideV2Kt.drawPillBehind(this.options, this.step, this.color, (e) drawScope);
        }
    }
}
