/*
 * Holds a TileHeaderState and forwards it, along with each invoke argument, to either the subtitle
 * or the title semantics helper of TileHeaderKt.
 */
package com.bralenor.domprofile.presentation.components.tileHeader;

import androidx.compose.ui.semantics.c0;

import kotlin.jvm.functions.Function1;

/** Semantics blocks of a tile header, selected by index. */
public final class TileHeaderStateDispatcher implements Function1 {
    /**
     * A value of 0 selects the subtitle; every other value, not just 1, selects the title.
     */
    public final int lambdaIndex;
    /**
     * Shared by both branches and passed to the helper as its first argument.
     */
    public final TileHeaderState state;

    public TileHeaderStateDispatcher(TileHeaderState tileHeaderState, int i) {
        this.lambdaIndex = i;
        this.state = tileHeaderState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.lambdaIndex) {
            case 0:
                return TileHeaderKt.setSubtitleSemantics(this.state, (c0) obj);
            default:
                return TileHeaderKt.setTitleSemantics(this.state, (c0) obj);
        }
    }
}
