/*
 * Captures an EAPacksTileState, two l values and two ints. When it is invoked with a Composer and
 * an Integer flag, it forwards all of them in a fixed order to one of three EAPacksTileKt
 * recompose functions selected by id, and returns their result.
 */
package com.bralenor.domtracker.presentation.components.eaPacksTile;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.l;

public final class EAPacksTileSlotBlock implements Function2 {
    public final EAPacksTileState state;
    public final l firstAction;
    public final l secondAction;
    public final int changed;
    public final int defaults;
    public final int id;

    public EAPacksTileSlotBlock(EAPacksTileState state, l firstAction, l secondAction, int changed, int defaults, int id) {
        this.id = id;
        this.state = state;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Unboxing fails with an exception on a null or non-Integer flag before any target is
        // chosen.
        int intValue = ((Integer) flags).intValue();
        // Ids 0 and 1 have dedicated targets; any other id, e.g. 2 or 7, goes to
        // recomposeTileRetained$lambda$6.
        switch (this.id) {
            case 0:
                return EAPacksTileKt.recomposeTileWithCallbacks$lambda$1(this.state, this.firstAction, this.secondAction, this.changed, this.defaults, (Composer) composer, intValue);
            case 1:
                return EAPacksTileKt.recomposeTileState$lambda$4(this.state, this.firstAction, this.secondAction, this.changed, this.defaults, (Composer) composer, intValue);
            default:
                return EAPacksTileKt.recomposeTileRetained$lambda$6(this.state, this.firstAction, this.secondAction, this.changed, this.defaults, (Composer) composer, intValue);
        }
    }
}
