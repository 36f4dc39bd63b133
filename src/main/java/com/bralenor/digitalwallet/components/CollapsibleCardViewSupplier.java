/*
 * Wraps a View and a selector into a no-argument Kotlin function that, when invoked, calls one
 * static CollapsibleCardView method on the stored view and returns its result.
 */
package com.bralenor.digitalwallet.components;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class CollapsibleCardViewSupplier implements Function0 {

    public final int selector;
    public final View view;

    public CollapsibleCardViewSupplier(View view, int selector) {
        this.selector = selector;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        Object result;
        // Selector 0 restores wrap-content height; every other value hides the view.
        switch (selector) {
            case 0:
                result = CollapsibleCardView.restoreWrapContentHeight(view);
                break;
            default:
                result = CollapsibleCardView.hideView(view);
                break;
        }
        return result;
    }
}
