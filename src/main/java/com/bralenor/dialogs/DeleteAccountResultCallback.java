/*
 * Feeds Result values from three DeleteAccountDialog operations back into the dialog through one
 * Kotlin function type; the kind fixed at construction picks the handler, and that handler's
 * return value is passed straight back.
 */
package com.bralenor.dialogs;

import com.bralenor.common.kt.model.Result;

import kotlin.jvm.functions.Function1;

public final class DeleteAccountResultCallback implements Function1<Object, Object> {
    public final int kind;
    public final DeleteAccountDialog dialog;

    public DeleteAccountResultCallback(DeleteAccountDialog deleteAccountDialog, int i) {
        this.kind = i;
        this.dialog = deleteAccountDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        DeleteAccountDialog deleteAccountDialog = this.dialog;
        // Kind 0 is token validation, 1 is account deletion and anything else is the password
        // check; an argument that is not a Result throws ClassCastException.
        switch (i) {
            case 0:
                return DeleteAccountDialog.onTokenValidationResult(deleteAccountDialog, (Result) obj);
            case 1:
                return DeleteAccountDialog.onDeleteAccountResult(deleteAccountDialog, (Result) obj);
            default:
                return DeleteAccountDialog.onPasswordCheckResult(deleteAccountDialog, (Result) obj);
        }
    }
}
