/*
 * Combines a stored one-argument handler and a recent items action into a one-argument Kotlin
 * function that expects a String. invoke() passes the handler, the action and the String to one of
 * five recent items calls, chosen by classId.
 */
package com.bralenor.domproduct.presentation.view;

import com.bralenor.domproduct.presentation.data.recentItems.RecentItemsViewAction;

public final class RecentItemsActionHandler implements kotlin.jvm.functions.Function1 {

    public final kotlin.jvm.functions.Function1 handler;

    public final RecentItemsViewAction action;

    // Selects which lambda body invoke() runs.
    public final int classId;

    @Override
    public final Object invoke(Object value) {
        // Reads the three fields into locals once, so each branch uses the same handler and
        // action.
        int classId = this.classId;
        kotlin.jvm.functions.Function1 handler = this.handler;
        RecentItemsViewAction action = this.action;
        switch (classId) {
            case 0:
                return RecentItemsViewKt.onSignInClick(handler, action, (String) value);
            case 1:
                return RecentItemsViewKt.onGetStartedClick(handler, action, (String) value);
            case 2:
                return RecentItemsViewKt.onJoinNowClick(handler, action, (String) value);
            case 3:
                return RecentItemsViewKt.onBrowseMenuClick(handler, action, (String) value);
            // classId 4 and any value outside 0 to 3 land here. In every branch a non-String
            // argument throws ClassCastException, while null passes the cast unchanged.
            default:
                return RecentItemsViewKt.onPillClick(handler, action, (String) value);
        }
    }

    public RecentItemsActionHandler(kotlin.jvm.functions.Function1 handler, RecentItemsViewAction action, int classId) {
        this.classId = classId;
        this.handler = handler;
        this.action = action;
    }
}
