/*
 * Wraps a FullScreenDelegate, a FullScreenState and a content function as a two-argument function
 * that takes a Composer and an Integer, and forwards all five to one of two DOMFullScreenNavHostKt
 * bodies.
 */
package com.bralenor.dommain.presentation.view.fullscreennavigation;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavHostContentLambda implements Function2 {
    // Selects which composable body invoke() runs; set by the chosen constructor.
    public final int classId;
    public final Function1 content;
    public final FullScreenDelegate delegate;
    public final FullScreenState state;

    /**
     * The two constructors differ only in parameter order and the classId they set; this one
     * selects fullScreenNavHostContent.
     */
    public NavHostContentLambda(FullScreenDelegate delegate, FullScreenState state, Function1 content) {
        this.classId = 0;
        this.delegate = delegate;
        this.state = state;
        this.content = content;
    }

    /**
     * Taking state first selects classId 1, the fallback body.
     */
    public NavHostContentLambda(FullScreenState state, Function1 content, FullScreenDelegate delegate) {
        this.classId = 1;
        this.state = state;
        this.content = content;
        this.delegate = delegate;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Both branches pass delegate, state and content in the same order, whichever constructor
        // stored them; only p1 and p2 come from the caller.
        switch (this.classId) {
            case 0:
                return DOMFullScreenNavHostKt.fullScreenNavHostContent(this.delegate, this.state, this.content, (Composer) p1, (Integer) p2);
            default:
                return DOMFullScreenNavHostKt.fullScreenNavHostFallbackContent(this.delegate, this.state, this.content, (Composer) p1, (Integer) p2);
        }
    }
}
