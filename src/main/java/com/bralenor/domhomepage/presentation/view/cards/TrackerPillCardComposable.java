/*
 * Adapts a TrackerPill model and its Function1 callback to the (Composer, Int) Function2 shape.
 * Kind 0 forwards them to TrackYourOrderCardKt's refresh function and any other kind to
 * TrackerHomeCardKt's card function, both with the captured changed value, the composer and the
 * incoming int.
 */
package com.bralenor.domhomepage.presentation.view.cards;

import androidx.compose.runtime.Composer;

import com.bralenor.domhomepage.presentation.viewModel.models.CardUIModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TrackerPillCardComposable implements Function2 {
    // selects which lambda body this instance runs
    public final int kind;
    public final CardUIModel.TrackerPill trackerPill;
    public final Function1 callback;
    public final int changed;

    /**
     * The last int is kind and the one before it becomes changed; swapping them picks the wrong
     * body.
     */
    public TrackerPillCardComposable(CardUIModel.TrackerPill trackerPill, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.trackerPill = trackerPill;
        this.callback = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return TrackYourOrderCardKt.trackYourOrderCardRefresh(this.trackerPill, this.callback, this.changed, composer, iIntValue);
            default:
                return TrackerHomeCardKt.invokeTrackerHomeCard(this.trackerPill, this.callback, this.changed, composer, iIntValue);
        }
    }
}
