/*
 * Wraps one back stack entry as a no-argument callback. caseIndex, fixed at construction, picks
 * which of six reader functions in OrderSettingsNavigationKt or ServiceMethodNavigationKt receives
 * the entry, and invoke returns whatever that function returns.
 */
package com.bralenor.domservicemethod.presentation.navigation;

import kotlin.jvm.functions.Function0;

public final class NavControllerSupplier implements Function0 {
    public final int caseIndex;
    /**
     * Despite its name, this field holds a NavBackStackEntry, and every branch passes it on
     * unchanged.
     */
    public final androidx.navigation.NavBackStackEntry navController;

    public NavControllerSupplier(androidx.navigation.NavBackStackEntry lVar, int i7) {
        this.caseIndex = i7;
        this.navController = lVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return OrderSettingsNavigationKt.readSelectedZipCode(this.navController);
            case 1:
                return OrderSettingsNavigationKt.rememberZipCode(this.navController);
            case 2:
                return OrderSettingsNavigationKt.readDispatchTypeFromBundle(this.navController);
            case 3:
                return ServiceMethodNavigationKt.readDispatchType(this.navController);
            case 4:
                return ServiceMethodNavigationKt.readAutoFillFlag(this.navController);
            // Any caseIndex other than 0 to 4, including negative or larger values, lands here and
            // reads the auto-fill zip code.
            default:
                return ServiceMethodNavigationKt.readAutoFillZipCode(this.navController);
        }
    }
}
