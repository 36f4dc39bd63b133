/*
 * Routes clicks on LimitedPPDDialog to its confirm, dismiss or cancel handler according to the
 * kind fixed at construction, passing the clicked view.
 */
package com.bralenor.dialogs;

import android.view.View;

public final class LimitedPpdClickListener implements View.OnClickListener {
    public final int kind;
    public final LimitedPPDDialog dialog;

    public LimitedPpdClickListener(LimitedPPDDialog limitedPPDDialog, int kind) {
        this.kind = kind;
        this.dialog = limitedPPDDialog;
    }

    @Override
    public final void onClick(View view) {
        LimitedPPDDialog limitedPPDDialog = this.dialog;
        // Kind 0 confirms, 1 dismisses, and any other value falls through to onCancelClick.
        switch (this.kind) {
            case 0:
                LimitedPPDDialog.onConfirmClick(limitedPPDDialog, view);
                return;
            case 1:
                LimitedPPDDialog.onDismissClick(limitedPPDDialog, view);
                return;
            default:
                LimitedPPDDialog.onCancelClick(limitedPPDDialog, view);
                return;
        }
    }
}
