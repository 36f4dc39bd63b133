/*
 * Routes clicks to one of two static handlers on AwayAlertPpdDialog, passing the dialog and the
 * clicked view; the kind fixed at construction picks the handler.
 */
package com.bralenor.dialogs;

import android.view.View;

public final class AwayAlertPpdClickListener implements View.OnClickListener {
    public final int kind;
    public final AwayAlertPpdDialog dialog;

    public AwayAlertPpdClickListener(AwayAlertPpdDialog awayAlertPpdDialog, int kind) {
        this.kind = kind;
        this.dialog = awayAlertPpdDialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 reaches onPrimaryClick; every other value, including negatives, reaches
        // onSecondaryClick.
        switch (this.kind) {
            case 0:
                AwayAlertPpdDialog.onPrimaryClick(this.dialog, view);
                return;
            default:
                AwayAlertPpdDialog.onSecondaryClick(this.dialog, view);
                return;
        }
    }
}
