/*
 * Lets one Observer class receive two observed values of a PiePassCheckInFragment: its check-in
 * state and its view state. onChanged casts each value to the state type of the handler chosen at
 * construction.
 */
package com.bralenor.tracker.piepass.presentation;

import androidx.lifecycle.Observer;

// Routes observed values to the PiePassCheckInFragment handler selected by kind.
public final class PiePassCheckInObserver implements Observer {
    public final int kind;
    public final PiePassCheckInFragment fragment;

    public PiePassCheckInObserver(PiePassCheckInFragment piePassCheckInFragment, int i) {
        kind = i;
        fragment = piePassCheckInFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                PiePassCheckInFragment.onCheckInStateChanged(fragment, (PiePassCheckInState) obj);
                return;
            // Every nonzero kind is treated as a view-state observer, so a wrong kind shows up as
            // a ClassCastException.
            default:
                PiePassCheckInFragment.onPiePassViewStateChanged(fragment, (PiePassViewState) obj);
                return;
        }
    }
}
