/*
 * Routes clicks on DeleteAccountDialog to its dismiss handler or its password-submit handler,
 * picked by the kind fixed at construction.
 */
package com.bralenor.dialogs;

import android.view.View;

public final class DeleteAccountClickListener implements View.OnClickListener {
    public final int kind;
    public final DeleteAccountDialog dialog;

    public DeleteAccountClickListener(DeleteAccountDialog deleteAccountDialog, int i) {
        this.kind = i;
        this.dialog = deleteAccountDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        DeleteAccountDialog deleteAccountDialog = this.dialog;
        // Kind 0 goes to dismissOnClick; every other value goes to submitPassword with the clicked
        // view.
        switch (i) {
            case 0:
                DeleteAccountDialog.dismissOnClick(deleteAccountDialog, view);
                return;
            default:
                DeleteAccountDialog.submitPassword(deleteAccountDialog, view);
                return;
        }
    }
}
