/*
 * Holds a Function0 callback and, when invoked, passes it to onConfirmClicked for selector 0 or to
 * onCancelClicked for any other selector, returning whatever that function returns.
 */
package com.bralenor.domprofile.presentation.navigation;

import kotlin.jvm.functions.Function0;

public final class CallbackThunk implements Function0 {
    public final int selector;
    public final Function0 callback;

    public CallbackThunk(Function0 aVar, int i) {
        this.selector = i;
        this.callback = aVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ProfileSettingsNavigationKt.onConfirmClicked(this.callback);
            default:
                return ProfileSettingsNavigationKt.onCancelClicked(this.callback);
        }
    }
}
