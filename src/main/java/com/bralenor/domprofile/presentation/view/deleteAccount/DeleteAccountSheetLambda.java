/*
 * Binds one DeleteAccountAction to a no-argument callback for the delete-account sheet. Selector 0
 * reports that the sheet was closed, and any other value reports that it was dismissed.
 */
package com.bralenor.domprofile.presentation.view.deleteAccount;

import kotlin.jvm.functions.Function0;

public final class DeleteAccountSheetLambda implements Function0 {

    // Selects which action this shared lambda class dispatches to
    public final int classId;
    public final DeleteAccountAction action;

    public DeleteAccountSheetLambda(DeleteAccountAction deleteAccountAction, int i) {
        this.classId = i;
        this.action = deleteAccountAction;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return DeleteAccountBottomSheetKt.onBottomSheetClosed(this.action);
            // Negative or larger selectors end up here, so both closing paths depend on the
            // constructor getting 0 exactly right.
            default:
                return DeleteAccountBottomSheetKt.onBottomSheetDismissed(this.action);
        }
    }
}
