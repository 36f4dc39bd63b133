/*
 * Passes a switch's checked-state change to the notification settings view: index 0 goes to the
 * primary switch handler and every other index to the secondary one, each given the view, the
 * button and its new checked state.
 */
package com.bralenor.views;

import android.widget.CompoundButton;

public final /* synthetic */ class NotificationCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final /* synthetic */ int index;
    public final /* synthetic */ NotificationSettingsView view;

    public /* synthetic */ NotificationCheckedChangeListener(NotificationSettingsView notificationSettingsView, int i) {
        this.index = i;
        this.view = notificationSettingsView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.index;
        if (i == 0) {
            NotificationSettingsView.onPrimarySwitchChanged(this.view, compoundButton, z);
        } else {
            NotificationSettingsView.onSecondarySwitchChanged(this.view, compoundButton, z);
        }
    }
}
