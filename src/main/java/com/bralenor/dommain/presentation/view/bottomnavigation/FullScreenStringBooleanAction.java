/*
 * Turns a FullScreenDelegate into a two-argument lambda that takes a String and a Boolean.
 * Selector 0 forwards them to closeDealDetails in DOMBottomNavigationKt, and any other value
 * forwards them to closeDealDetails in DOMFullScreenNavHostKt.
 */
package com.bralenor.dommain.presentation.view.bottomnavigation;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.dommain.presentation.view.fullscreennavigation.DOMFullScreenNavHostKt;

import kotlin.jvm.functions.Function2;

// Shared two-argument lambda; the selector picks which body runs.
public final class FullScreenStringBooleanAction implements Function2 {

    public final int selector;
    public final FullScreenDelegate fullScreenDelegate;

    public FullScreenStringBooleanAction(FullScreenDelegate fullScreenDelegate, int selector) {
        this.selector = selector;
        this.fullScreenDelegate = fullScreenDelegate;
    }

    @Override
    public final Object invoke(Object firstArgument, Object secondArgument) {
        int i = selector;
        String str = (String) firstArgument;
        // The Boolean is left boxed, so a null is passed on rather than failing here. Both casts
        // run before the switch, so wrong argument types fail for every selector.
        Boolean bool = (Boolean) secondArgument;
        switch (i) {
            case 0:
                return DOMBottomNavigationKt.closeDealDetails(fullScreenDelegate, str, bool);
            default:
                return DOMFullScreenNavHostKt.closeDealDetails(fullScreenDelegate, str, bool);
        }
    }

}
