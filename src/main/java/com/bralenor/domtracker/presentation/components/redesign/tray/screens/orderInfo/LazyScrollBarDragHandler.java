/*
 * Forwards each two-argument call to launchDragScroll, prefixed by the captured coroutine scope,
 * start and end offsets and list state. The first argument is cast to v. The second is cast to
 * Float and passed boxed rather than unboxed.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.orderInfo;

import androidx.compose.foundation.lazy.e0;
import androidx.compose.ui.input.pointer.v;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.c0;

public final class LazyScrollBarDragHandler implements Function2 {
    public final c0 scope;
    public final float startOffset;
    public final float endOffset;
    public final e0 listState;

    public LazyScrollBarDragHandler(c0 scope, float startOffset, float endOffset, e0 listState) {
        this.scope = scope;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return LazyScrollBarKt$LazyListScrollBar$2$2$1.launchDragScroll(scope, startOffset, endOffset, listState, (v) p1, (Float) p2);
    }
}
