/*
 * Supplies content for the user account component as a (Composer, int) callback. The captured
 * action and index are passed ahead of the Composer and int on every call. Kind selects the
 * settings buttons (0), the action button (1) or the logged-in actions (any other value).
 */
package com.bralenor.dompiecraftdsm.components.userAccount;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DOMUserAccountContentLambda implements Function2 {
    public final int kind;
    public final DOMUserAccountAction action;
    public final int index;

    /**
     * Index is the second parameter and kind the third. For example, new
     * DOMUserAccountContentLambda(a, 4, 1) stores index 4 and kind 1, so invoke calls
     * createProfileActionButtonComposable(a, 4, composer, n).
     */
    public DOMUserAccountContentLambda(DOMUserAccountAction dOMUserAccountAction, int i, int i2) {
        this.kind = i2;
        this.action = dOMUserAccountAction;
        this.index = i;
    }

    private final Object invokeProfileSettingsButtons(Composer composer, int i) {
        return DOMUserAccountKt.createProfileSettingsButtonsComposable(this.action, this.index, composer, i);
    }

    private final Object invokeProfileActionButton(Composer composer, int i) {
        return DOMUserAccountKt.createProfileActionButtonComposable(this.action, this.index, composer, i);
    }

    private final Object invokeLoggedInActions(Composer composer, int i) {
        return DOMUserAccountKt.loggedInActionsComposable(this.action, this.index, composer, i);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // Unboxing p1 throws NullPointerException on null before any target runs.
        switch (this.kind) {
            case 0:
                return invokeProfileSettingsButtons((Composer) p0, ((Integer) p1).intValue());
            case 1:
                return invokeProfileActionButton((Composer) p0, ((Integer) p1).intValue());
            default:
                return invokeLoggedInActions((Composer) p0, ((Integer) p1).intValue());
        }
    }
}
