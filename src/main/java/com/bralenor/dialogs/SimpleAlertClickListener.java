/*
 * Adapts DialogInterface button clicks to SimpleAlertDialog's positive, negative or neutral
 * handler, chosen by the kind fixed at construction rather than by the button index.
 */
package com.bralenor.dialogs;

import android.content.DialogInterface;

public final class SimpleAlertClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final SimpleAlertDialog dialog;

    public SimpleAlertClickListener(SimpleAlertDialog simpleAlertDialog, int i) {
        this.kind = i;
        this.dialog = simpleAlertDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The DialogInterface and the which value are passed on unchanged; kind 0 is positive, 1
        // is negative and any other value is neutral.
        switch (this.kind) {
            case 0:
                SimpleAlertDialog.handlePositiveClick(this.dialog, dialogInterface, i);
                return;
            case 1:
                SimpleAlertDialog.handleNegativeClick(this.dialog, dialogInterface, i);
                return;
            default:
                SimpleAlertDialog.handleNeutralClick(this.dialog, dialogInterface, i);
                return;
        }
    }
}
