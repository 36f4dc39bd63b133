/*
 * Turns a stored DOMFullScreenNavHostActions into a one-argument function that takes a Boolean and
 * passes both to one of two DOMFullScreenNavHostKt handlers.
 */
package com.bralenor.dommain.presentation.view.fullscreennavigation;

import kotlin.jvm.functions.Function1;

public final class ActionsBooleanCallback implements Function1 {
    // Selects which callback invoke() runs.
    public final int classId;
    public final DOMFullScreenNavHostActions actions;

    public ActionsBooleanCallback(DOMFullScreenNavHostActions actions, int classId) {
        this.classId = classId;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object p1) {
        // Only 0 reaches handleActionsFlag; every other value, such as 1 or -5, falls through to
        // handleActionsFlagAlt.
        switch (this.classId) {
            case 0:
                return DOMFullScreenNavHostKt.handleActionsFlag(this.actions, (Boolean) p1);
            default:
                return DOMFullScreenNavHostKt.handleActionsFlagAlt(this.actions, (Boolean) p1);
        }
    }
}
