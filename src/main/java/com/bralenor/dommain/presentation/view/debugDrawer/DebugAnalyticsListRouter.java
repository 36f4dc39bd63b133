/*
 * Wraps one of two list-building calls as a one-argument Kotlin function, so one class serves both
 * the row and the column callers. The constructor captures the analytics source, items, keys and
 * map. invoke passes those four values unchanged, plus the single argument it receives, to
 * whichever builder the index selects.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import com.bralenor.dommain.presentation.viewmodel.AnalyticsSource;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DebugAnalyticsListRouter implements kotlin.jvm.functions.Function1 {
    // Selects which lambda body this instance runs.
    public final int index;

    public final AnalyticsSource source;

    public final List items;

    public final Set keys;

    public final Map map;

    public DebugAnalyticsListRouter(
            AnalyticsSource source,
            List items,
            Set keys,
            Map map,
            int index) {
        this.index = index;
        this.source = source;
        this.items = items;
        this.keys = keys;
        this.map = map;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.index;
        AnalyticsSource source = this.source;
        List items = this.items;
        Set keys = this.keys;
        Map map = this.map;
        // Index 0 builds the row; every other value, negatives included, falls to the column
        // builder.
        switch (index) {
            case 0:
                return AnalyticsTableScreenKt.populateLazyRow(source, items, keys, map, (androidx.compose.foundation.lazy.v) obj);
            default:
                return AnalyticsTableScreenKt.populateLazyColumn(source, items, keys, map, (androidx.compose.foundation.lazy.v) obj);
        }
    }
}
