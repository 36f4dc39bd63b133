/*
 * Turns a recent items action, a one-argument handler and an int into a two-argument Kotlin
 * function of Composer and Integer. invoke() unboxes the Integer and passes all of them to one of
 * three recent items calls, chosen by classId.
 */
package com.bralenor.domproduct.presentation.view;

import androidx.compose.runtime.Composer;

import com.bralenor.domproduct.presentation.data.recentItems.RecentItemsViewAction;

public final class RecentItemsSectionRenderer implements kotlin.jvm.functions.Function2 {

    public final RecentItemsViewAction action;

    public final kotlin.jvm.functions.Function1 handler;

    // Selects which lambda body invoke() runs.
    public final int classId;

    /**
     * Fixed at construction and passed to every branch just before the Composer. It is separate
     * from the changed int that arrives with each call.
     */
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.classId;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (classId) {
            case 0:
                return RecentItemsViewKt.copyEntries(this.action, this.handler, this.flags, composer, changed);
            case 1:
                return RecentItemsViewKt.emitClickEvent(this.action, this.handler, this.flags, composer, changed);
            // Taken by classId 2 and by any value outside 0 and 1.
            default:
                return RecentItemsViewKt.flowOf(this.action, this.handler, this.flags, composer, changed);
        }
    }

    public RecentItemsSectionRenderer(RecentItemsViewAction action, kotlin.jvm.functions.Function1 handler, int flags, int classId) {
        this.classId = classId;
        this.action = action;
        this.handler = handler;
        this.flags = flags;
    }
}
