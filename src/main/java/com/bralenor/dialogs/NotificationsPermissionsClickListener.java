/*
 * Routes clicks on NotificationsPermissionsDialog to its enable or skip handler, passing the
 * dialog and the clicked view; the kind fixed at construction picks which.
 */
package com.bralenor.dialogs;

import android.view.View;

public final class NotificationsPermissionsClickListener implements View.OnClickListener {
    public final int kind;
    public final NotificationsPermissionsDialog dialog;

    public NotificationsPermissionsClickListener(NotificationsPermissionsDialog notificationsPermissionsDialog, int kind) {
        this.kind = kind;
        this.dialog = notificationsPermissionsDialog;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 enables; every other value, including negatives, skips.
        switch (this.kind) {
            case 0:
                NotificationsPermissionsDialog.onEnableClick(this.dialog, view);
                return;
            default:
                NotificationsPermissionsDialog.onSkipClick(this.dialog, view);
                return;
        }
    }
}
