/*
 * Bundles a TechTesterTileState, two no-argument callbacks and two ints, and replays them into one
 * of three TechTesterTileKt restart functions when invoked with a Composer and an int. All three
 * targets take the same arguments in the same order, so only the variant changes which function is
 * called.
 */
package com.bralenor.domtracker.presentation.components.techTesterTile;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TechTesterTileLambda implements Function2 {
    public final int variant;
    public final TechTesterTileState state;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final int changed;
    /**
     * Passed through untouched alongside changed; neither int is inspected here.
     */
    public final int defaults;

    public TechTesterTileLambda(TechTesterTileState techTesterTileState, Function0 onClick, Function0 onDismiss, int changed, int defaults, int variant) {
        this.variant = variant;
        this.state = techTesterTileState;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // 0 selects the tile, 1 its content, and any other value its actions.
        switch (this.variant) {
            case 0:
                return TechTesterTileKt.restartTechTesterTile(this.state, this.onClick, this.onDismiss, this.changed, this.defaults, composer, intValue);
            case 1:
                return TechTesterTileKt.restartTechTesterTileContent(this.state, this.onClick, this.onDismiss, this.changed, this.defaults, composer, intValue);
            default:
                return TechTesterTileKt.restartTechTesterTileActions(this.state, this.onClick, this.onDismiss, this.changed, this.defaults, composer, intValue);
        }
    }
}
