/*
 * Couples a settings state and an action with one of two checked-change handlers. A toggle calls
 * invoke with its new Boolean value, and that value reaches the selected handler together with
 * both captured objects.
 */
package com.bralenor.domprofile.presentation.components.notificationsSetting;

import kotlin.jvm.functions.Function1;

/** Toggle callbacks of the notification settings, selected by index. */
public final class NotificationSettingsToggleHandler implements Function1 {
    /**
     * A value of 0 routes to the special-offer handler; every other value routes to the
     * pizza-tracker handler.
     */
    public final int lambdaIndex;
    public final NotificationSettingsState state;
    public final NotificationSettingsAction action;

    public NotificationSettingsToggleHandler(NotificationSettingsState notificationSettingsState, NotificationSettingsAction notificationSettingsAction, int i) {
        this.lambdaIndex = i;
        this.state = notificationSettingsState;
        this.action = notificationSettingsAction;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.lambdaIndex;
        // Unboxing happens before the switch, whichever index is set. A null argument throws
        // NullPointerException here, and a non-Boolean argument throws ClassCastException.
        boolean booleanValue = (Boolean) obj;
        switch (i) {
            case 0:
                return NotificationSettingsKt.onSpecialOfferCheckedChanged(this.state, this.action, booleanValue);
            default:
                return NotificationSettingsKt.onPizzaTrackerCheckedChanged(this.state, this.action, booleanValue);
        }
    }
}
