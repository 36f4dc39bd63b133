/*
 * Binds a NotificationItemState to one of two semantics calls chosen by index, so the same state
 * can drive both the title block and the description block.
 */
package com.bralenor.domprofile.presentation.components.notificationItem;

import androidx.compose.ui.semantics.c0;

import kotlin.jvm.functions.Function1;

/** Semantics blocks of a notification item, selected by index. */
public final class NotificationItemSemanticsHandler implements Function1 {
    /**
     * A value of 0 selects the title semantics; any other value selects the description semantics.
     */
    public final int lambdaIndex;
    /**
     * Passed as the first argument to whichever helper runs, together with the argument given to
     * invoke.
     */
    public final NotificationItemState state;

    public NotificationItemSemanticsHandler(NotificationItemState notificationItemState, int i) {
        this.lambdaIndex = i;
        this.state = notificationItemState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.lambdaIndex) {
            case 0:
                return NotificationItemKt.applyTitleSemantics(this.state, (c0) obj);
            default:
                return NotificationItemKt.applyDescriptionSemantics(this.state, (c0) obj);
        }
    }
}
