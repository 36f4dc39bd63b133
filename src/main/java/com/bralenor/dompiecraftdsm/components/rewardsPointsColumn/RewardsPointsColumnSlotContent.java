/*
 * Adapts a Function2 content lambda to a three-argument slot by fixing an index. invoke passes the
 * content, together with a scope object, a Composer and an unboxed Integer, to either
 * RewardsPointsColumnKt or the tracker page's bindTrackerItem.
 */
package com.bralenor.dompiecraftdsm.components.rewardsPointsColumn;

import androidx.compose.animation.j0;
import androidx.compose.runtime.Composer;

import com.bralenor.domtracker.presentation.view.TrackerViewPageKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Renders the wrapped composable content in one of two scopes, picked by index.
public final class RewardsPointsColumnSlotContent implements Function3 {
    public final int index;
    public final Function2 content;

    public RewardsPointsColumnSlotContent(int i, Function2 function2) {
        this.index = i;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                return RewardsPointsColumnKt.showAnimatedContent(this.content, (j0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // Any index other than 0 expects obj to be androidx.compose.foundation.lazy.b, not
                // the j0 used by index 0.
                return TrackerViewPageKt.bindTrackerItem(this.content, (androidx.compose.foundation.lazy.b) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
