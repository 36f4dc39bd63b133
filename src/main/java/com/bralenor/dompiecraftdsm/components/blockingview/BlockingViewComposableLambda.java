/*
 * A stateless three-argument callback that casts its arguments to j0, Composer and Integer in that
 * order and passes them to the blocking view's animated-visibility content. It captures nothing,
 * so every instance behaves the same.
 */
package com.bralenor.dompiecraftdsm.components.blockingview;

import androidx.compose.animation.j0;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class BlockingViewComposableLambda implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return ComposableSingletons$BlockingViewKt.animatedVisibilityContent((j0) obj, (Composer) obj2, (Integer) obj3);
    }
}
