/*
 * Carries an EAPacksTileState, a Modifier and two int values into a two-argument callback. When it
 * is invoked with a Composer and an Integer flag, it forwards the stored values and both arguments
 * to one of two EAPacksTileKt functions. The id fixed at construction picks the function, and the
 * callback returns whatever that function returns.
 */
package com.bralenor.domtracker.presentation.components.eaPacksTile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class EAPacksTileBlock implements Function2 {
    public final EAPacksTileState state;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;
    public final int id;

    public EAPacksTileBlock(EAPacksTileState state, Modifier modifier, int changed, int defaults, int id) {
        this.id = id;
        this.state = state;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Unboxing throws if flags is null or not an Integer, so neither target runs in that case.
        int intValue = ((Integer) flags).intValue();
        // Only id 0 reaches recomposeTileImage$lambda$3; any other id, such as 1 or -1, goes to
        // renderTileImage.
        switch (this.id) {
            case 0:
                return EAPacksTileKt.recomposeTileImage$lambda$3(this.state, this.modifier, this.changed, this.defaults, (Composer) composer, intValue);
            default:
                return EAPacksTileKt.renderTileImage(this.state, this.modifier, this.changed, this.defaults, (Composer) composer, intValue);
        }
    }
}
