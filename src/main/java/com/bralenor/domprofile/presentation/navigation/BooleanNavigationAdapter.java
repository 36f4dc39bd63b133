/*
 * Adapts a one-argument Boolean callback onto a shared b1 state. invoke unboxes the argument and
 * forwards it, with the stored state, to one of eight setter functions in ProfileNavigationKt or
 * ProfileSettingsNavigationKt, picked by the selector. Several instances built over the same state
 * with different selectors all hand that same object to their setters.
 */
package com.bralenor.domprofile.presentation.navigation;

import androidx.compose.runtime.b1;

import kotlin.jvm.functions.Function1;

public final class BooleanNavigationAdapter implements Function1 {
    public final int selector;
    public final b1 state;

    public BooleanNavigationAdapter(b1 snapshotState, int i) {
        this.selector = i;
        this.state = snapshotState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.selector;
        // The cast and unboxing run before the switch, so a non-Boolean argument throws
        // ClassCastException and a null throws NullPointerException, whatever the selector.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                return ProfileNavigationKt.setLoadingVisible(this.state, booleanValue);
            case 1:
                return ProfileNavigationKt.setErrorVisible(this.state, booleanValue);
            case 2:
                return ProfileNavigationKt.setDialogVisible(this.state, booleanValue);
            case 3:
                return ProfileNavigationKt.setSheetVisible(this.state, booleanValue);
            case 4:
                return ProfileNavigationKt.setToastVisible(this.state, booleanValue);
            case 5:
                return ProfileNavigationKt.setBannerVisible(this.state, booleanValue);
            case 6:
                return ProfileSettingsNavigationKt.setBlockingState(this.state, booleanValue);
            default:
                return ProfileSettingsNavigationKt.setShouldBlockScreen(this.state, booleanValue);
        }
    }
}
