/*
 * Binds a DOMUserAccountAction to a no-argument callback, so each invoke passes that same action
 * object to one of three DOMUserAccountKt functions chosen by kind. Kind 0 goes to profile
 * settings navigation and 1 to profile action navigation; anything else goes to the semantics
 * click.
 */
package com.bralenor.dompiecraftdsm.components.userAccount;

import kotlin.jvm.functions.Function0;

public final class DOMUserAccountActionLambda implements Function0 {
    public final int kind;
    public final DOMUserAccountAction action;

    public DOMUserAccountActionLambda(DOMUserAccountAction dOMUserAccountAction, int i) {
        this.kind = i;
        this.action = dOMUserAccountAction;
    }

    private final Object invokeProfileSettingsNavigate() {
        return DOMUserAccountKt.profileSettingsNavigateAction(this.action);
    }

    private final Object invokeProfileActionNavigate() {
        return DOMUserAccountKt.profileActionNavigateAction(this.action);
    }

    private final Object invokeProfileActionSemanticsClick() {
        return DOMUserAccountKt.profileActionSemanticsClick(this.action);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Values above 2 or below 0 take the default branch, so kinds 2, 5 and -1 all behave the
        // same.
        switch (this.kind) {
            case 0:
                return invokeProfileSettingsNavigate();
            case 1:
                return invokeProfileActionNavigate();
            default:
                return invokeProfileActionSemanticsClick();
        }
    }
}
