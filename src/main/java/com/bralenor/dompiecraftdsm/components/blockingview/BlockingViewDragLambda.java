/*
 * A stateless two-argument callback that casts its arguments to v and b and passes them to the
 * blocking view's pointer-event handler, returning that handler's result unchanged.
 */
package com.bralenor.dompiecraftdsm.components.blockingview;

import androidx.compose.ui.geometry.b;
import androidx.compose.ui.input.pointer.v;

import kotlin.jvm.functions.Function2;

public final class BlockingViewDragLambda implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return BlockingViewKt$shouldBlockDragging$1.handlePointerEvent((v) obj, (b) obj2);
    }
}
