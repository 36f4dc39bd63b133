/*
 * Routes clicks on LocationPermissionDialog to its allow or deny handler, passing the dialog and
 * the clicked view; the kind fixed at construction picks which.
 */
package com.bralenor.dialogs;

import android.view.View;

public final class LocationPermissionClickListener implements View.OnClickListener {
    public final int kind;
    public final LocationPermissionDialog dialog;

    public LocationPermissionClickListener(LocationPermissionDialog locationPermissionDialog, int kind) {
        this.kind = kind;
        this.dialog = locationPermissionDialog;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 allows; every other value denies.
        switch (this.kind) {
            case 0:
                LocationPermissionDialog.onAllowClick(this.dialog, view);
                return;
            default:
                LocationPermissionDialog.onDenyClick(this.dialog, view);
                return;
        }
    }
}
