/*
 * Carries no captured state, only a selector: 0 returns the value of isBlockingFalse, 1 calls
 * doNothing, and any other value calls doNothingUnit, so instances with the same selector behave
 * identically.
 */
package com.bralenor.domprofile.presentation.navigation;

import kotlin.jvm.functions.Function0;

public final class NoArgThunkDispatcher implements Function0 {
    public final int selector;

    public NoArgThunkDispatcher(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ProfileSettingsNavigationKt$ProfileSettingsNavigation$2.isBlockingFalse();
            case 1:
                return ProfileSettingsNavigationKt.doNothing();
            default:
                return ProfileSettingsNavigationKt.doNothingUnit();
        }
    }
}
