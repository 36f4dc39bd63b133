/*
 * Content callback that takes a lazy-layout scope, a Composer and int flags. It calls
 * firstItemContent when switchIndex is 0 and secondItemContent for any other value; both live in
 * ComposableSingletons$SearchCarryoutStoreViewKt. The callee's result is returned as is.
 */
package com.bralenor.domservicemethod.view.searchcarryoutstore;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class SearchCarryoutStoreLazyLambda implements Function3 {
    public final int switchIndex;

    public SearchCarryoutStoreLazyLambda(int switchIndex) {
        this.switchIndex = switchIndex;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        int switchIndex = this.switchIndex;
        Object result;
        // Arguments must arrive as scope, composer, flags. A different order throws
        // ClassCastException, and null flags throw NullPointerException on unboxing.
        androidx.compose.foundation.lazy.b scope = (androidx.compose.foundation.lazy.b) scopeArg;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        switch (switchIndex) {
            case 0: {
                result = ComposableSingletons$SearchCarryoutStoreViewKt.firstItemContent(
                        scope, composer, flags
                );
            } break;
            // Index 1 selects this branch, and so does any out-of-range value such as 5 or -1.
            default: {
                result = ComposableSingletons$SearchCarryoutStoreViewKt.secondItemContent(
                        scope, composer, flags
                );
            } break;
        }
        return result;
    }
}
