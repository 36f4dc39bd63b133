/*
 * Wraps a StJudeTileState so that either the tile or its content can be restarted through the
 * Function2 interface, with the variant fixed at construction deciding which.
 */
package com.bralenor.domtracker.presentation.components.stJudeTile;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class StJudeTileLambda implements Function2 {
    public final int variant;
    public final StJudeTileState state;
    public final int changed;

    public StJudeTileLambda(StJudeTileState stJudeTileState, int changed, int variant) {
        this.variant = variant;
        this.state = stJudeTileState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Variant 0 restarts the whole tile; every other value restarts only its content, with the
        // same state and changed value.
        switch (this.variant) {
            case 0:
                return StJudeTileKt.restartStJudeTile(this.state, this.changed, composer, intValue);
            default:
                return StJudeTileKt.restartStJudeTileContent(this.state, this.changed, composer, intValue);
        }
    }
}
