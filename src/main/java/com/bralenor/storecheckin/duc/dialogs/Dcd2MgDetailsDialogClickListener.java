/*
 * Routes a view click to one of two static handlers on Dcd2MgDetailsDialog, chosen by the kind
 * value fixed at construction, passing the dialog and the clicked view along.
 */
package com.bralenor.storecheckin.duc.dialogs;

import android.view.View;

public final class Dcd2MgDetailsDialogClickListener implements View.OnClickListener {

    // Selects which dialog handler this listener forwards to.
    public final int kind;

    public final Dcd2MgDetailsDialog dialog;

    public Dcd2MgDetailsDialogClickListener(Dcd2MgDetailsDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Dcd2MgDetailsDialog.onTermsLinkClicked(this.dialog, view);
                break;
            // Any kind other than 0, including negative or unexpected values, reaches
            // onCloseClicked rather than being ignored.
            default:
                Dcd2MgDetailsDialog.onCloseClicked(this.dialog, view);
                break;
        }
    }
}
