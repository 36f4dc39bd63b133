/*
 * Forwards SimpleAlertDialog's dismiss callback to one of two handlers, picked by the kind given
 * at construction.
 */
package com.bralenor.dialogs;

public final class AlertDismissListener implements SimpleAlertDialog.DismissListener {
    public final int kind;
    public final Object target;

    public AlertDismissListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAlertDismissed() {
        // Kind 0 expects a LoginDialogFragment$1 target and any other kind a DeleteAccountDialog;
        // a mismatched pair throws ClassCastException on dismissal.
        switch (this.kind) {
            case 0:
                LoginDialogFragment$1.handleAlertDismissed((LoginDialogFragment$1) this.target);
                return;
            default:
                DeleteAccountDialog$initObservables$3$1.logoutAndFinish((DeleteAccountDialog) this.target);
                return;
        }
    }
}
