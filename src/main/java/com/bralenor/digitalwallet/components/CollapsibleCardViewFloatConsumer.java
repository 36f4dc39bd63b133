/*
 * Wraps a View, an index and a selector into a one-argument Kotlin function that unboxes a Float
 * and passes view, index and value to a static CollapsibleCardView frame method, returning that
 * method's result unchanged.
 */
package com.bralenor.digitalwallet.components;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class CollapsibleCardViewFloatConsumer implements Function1 {

    public final int selector;
    public final View view;
    public final int index;

    public CollapsibleCardViewFloatConsumer(View view, int index, int selector) {
        this.selector = selector;
        this.view = view;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        int colorFringe = this.selector;
        View view1 = this.view;
        // A non-Float argument throws ClassCastException here, and null throws
        // NullPointerException on unboxing.
        float value = ((Float)obj).floatValue();
        // Selector 0 picks the expand frame; any other value, such as 1 or -1, picks the collapse
        // frame.
        switch (colorFringe) {
            case 0:
                result = CollapsibleCardView.applyExpandFrame(view1, this.index, value);
                break;
            default:
                result = CollapsibleCardView.applyCollapseFrame(view1, this.index, value);
                break;
        }
        return result;
    }
}
