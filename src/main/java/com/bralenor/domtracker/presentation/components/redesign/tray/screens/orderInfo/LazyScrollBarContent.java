/*
 * Re-invokes the lazy list scroll bar function with the same captured arguments it was first
 * given, choosing among three entry points by selector. The two invoke arguments are cast to p and
 * unboxed to int, then appended after the captured values.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.orderInfo;

import androidx.compose.foundation.layout.u;
import androidx.compose.foundation.lazy.e0;
import androidx.compose.ui.s;

import kotlin.jvm.functions.Function2;

public final class LazyScrollBarContent implements Function2 {
    public final int kind;
    public final u scope;
    public final s modifier;
    public final e0 listState;
    public final float width;
    public final float padding;
    public final long color;
    public final int changed;
    public final int defaults;

    public LazyScrollBarContent(u scope, s modifier, e0 listState, float width, float padding, long color, int changed, int defaults, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.modifier = modifier;
        this.listState = listState;
        this.width = width;
        this.padding = padding;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Label order does not matter to a switch: 0 selects the late variant, 1 the nested
        // variant, and every other value the plain restartLazyListScrollBar.
        switch (kind) {
            default: {
                // A null second argument fails with NullPointerException when unboxed to int.
                return LazyScrollBarKt.restartLazyListScrollBar(scope, modifier, listState, width, padding, color, changed, defaults, (androidx.compose.runtime.p) p1, (int) p2);
            }
            case 1: {
                return LazyScrollBarKt.restartLazyListScrollBarNested(scope, modifier, listState, width, padding, color, changed, defaults, (androidx.compose.runtime.p) p1, (int) p2);
            }
            case 0: {
                return LazyScrollBarKt.restartLazyListScrollBarLate(scope, modifier, listState, width, padding, color, changed, defaults, (androidx.compose.runtime.p) p1, (int) p2);
            }
        }
    }
}
