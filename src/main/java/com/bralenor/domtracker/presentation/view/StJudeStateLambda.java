/*
 * Lets TrackerViewPageKt restart either its StJude section or its banner through Function2, using
 * a stored StJudeTileState. Unlike the tile-level wrapper, no changed value is stored; only the
 * call-time int reaches the target.
 */
package com.bralenor.domtracker.presentation.view;

import com.bralenor.domtracker.presentation.components.stJudeTile.StJudeTileState;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class StJudeStateLambda implements Function2 {
    public final int variant;
    public final StJudeTileState stJudeTileState;

    public StJudeStateLambda(StJudeTileState stJudeTileState, int variant) {
        this.variant = variant;
        this.stJudeTileState = stJudeTileState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // 0 picks the section; all other values pick the banner.
        switch (this.variant) {
            case 0:
                return TrackerViewPageKt.restartStJudeSection(this.stJudeTileState, composer, intValue);
            default:
                return TrackerViewPageKt.restartStJudeBanner(this.stJudeTileState, composer, intValue);
        }
    }
}
