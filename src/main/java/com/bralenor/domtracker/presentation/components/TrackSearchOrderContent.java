/*
 * Works as a Compose recomposition callback for the track-search-order UI, holding a
 * TrackSearchOrderState, TrackSearchOrderActions and an index. Each invoke hands these, plus the
 * incoming Composer and change flags, to TrackSearchOrderComponentKt. Arity 0 calls
 * recomposeTrackSearchOrderComponent, and any other value calls recomposeTrackSearchOrderContent.
 */
package com.bralenor.domtracker.presentation.components;

import com.bralenor.domtracker.presentation.action.TrackSearchOrderActions;
import com.bralenor.domtracker.presentation.state.TrackSearchOrderState;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class TrackSearchOrderContent implements Function2 {
    public final TrackSearchOrderState searchState;
    public final TrackSearchOrderActions actions;
    public final int index;
    // Selects which composable this instance recomposes.
    public final int arity;

    public TrackSearchOrderContent(TrackSearchOrderState trackSearchOrderState, TrackSearchOrderActions trackSearchOrderActions, int index, int arity) {
        this.arity = arity;
        this.searchState = trackSearchOrderState;
        this.actions = trackSearchOrderActions;
        this.index = index;
    }


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // changed must be a boxed Integer. Its int value goes to the target unchanged, alongside
        // the Composer cast from the first argument.
        int intValue = ((Integer) changed).intValue();
        switch (this.arity) {
            case 0:
                return TrackSearchOrderComponentKt.recomposeTrackSearchOrderComponent(this.searchState, this.actions, this.index, (Composer) composer, intValue);
            default:
                return TrackSearchOrderComponentKt.recomposeTrackSearchOrderContent(this.searchState, this.actions, this.index, (Composer) composer, intValue);
        }
    }
}
