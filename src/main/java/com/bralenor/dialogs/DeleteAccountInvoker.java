/*
 * Wraps four DeleteAccountDialog lookups behind one no-argument Kotlin function, so each call
 * returns whatever the handler selected by kind returns.
 */
package com.bralenor.dialogs;

import kotlin.jvm.functions.Function0;

public final class DeleteAccountInvoker implements Function0<Object> {
    public final int kind;
    public final DeleteAccountDialog dialog;

    public DeleteAccountInvoker(DeleteAccountDialog deleteAccountDialog, int i) {
        this.kind = i;
        this.dialog = deleteAccountDialog;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 map to the delete button, the password field and the view model; any other
        // value returns findCustomerEmail's result.
        switch (this.kind) {
            case 0:
                return DeleteAccountDialog.findDeleteAccountButton(this.dialog);
            case 1:
                return DeleteAccountDialog.findPasswordField(this.dialog);
            case 2:
                return DeleteAccountDialog.createViewModel(this.dialog);
            default:
                return DeleteAccountDialog.findCustomerEmail(this.dialog);
        }
    }
}
