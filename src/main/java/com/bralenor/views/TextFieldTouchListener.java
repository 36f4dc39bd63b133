/*
 * Handles touches for two kinds of target chosen by index: 0 hands the event to the product line's
 * quantity touch handler and returns its result, while any other index casts the target to h and
 * acts only when a finger lifts.
 */
package com.bralenor.views;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.h;

public final /* synthetic */ class TextFieldTouchListener implements View.OnTouchListener {
    public final /* synthetic */ int index;
    public final /* synthetic */ Object target;

    public /* synthetic */ TextFieldTouchListener(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.index;
        if (i == 0) {
            return ProductLineView.onQuantityTouch((ProductLineView) this.target, view, motionEvent);
        }
        h delegate = (h) this.target;
        // Action 1 is MotionEvent.ACTION_UP; every other action returns false without touching the
        // target.
        if (motionEvent.getAction() != 1) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis() - delegate.o;
        // A gap below zero, as when the clock moves back, or above 300 ms since the stored time o
        // clears m before t runs. Afterwards m is set and o is restamped, so a second lift within
        // 300 ms leaves m true when t runs.
        if (currentTimeMillis < 0 || currentTimeMillis > 300) {
            delegate.m = false;
        }
        delegate.t();
        delegate.m = true;
        delegate.o = System.currentTimeMillis();
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
