/*
 * Captures the service method view models, a controller and one b1 value. When invoked, it passes
 * all three to one of three clear-markers functions in ServiceMethodNavigationKt, chosen by
 * caseIndex.
 */
package com.bralenor.domservicemethod.presentation.navigation;

import androidx.compose.runtime.b1;
import androidx.navigation.b0;

import kotlin.jvm.functions.Function0;

public final class ServiceMethodStateSupplier implements Function0 {
    public final int caseIndex;
    public final b0 navController;
    public final b1 state;

    public ServiceMethodStateSupplier(ServiceMethodNavigationViewModels serviceMethodNavigationViewModels, b0 b0Var, b1 snapshotState, int i7) {
        this.caseIndex = i7;
        this.viewModels = serviceMethodNavigationViewModels;
        this.navController = b0Var;
        this.state = snapshotState;
    }

    public final ServiceMethodNavigationViewModels viewModels;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Every branch receives the same three values in the same order, and the chosen function
        // alone decides what happens to the b1 value. Index 2 and every unlisted value go to
        // clearMarkersAndReset.
        switch (this.caseIndex) {
            case 0:
                return ServiceMethodNavigationKt.clearMarkersAndSearch(this.viewModels, this.navController, this.state);
            case 1:
                return ServiceMethodNavigationKt.clearMarkersAndPopSearch(this.viewModels, this.navController, this.state);
            default:
                return ServiceMethodNavigationKt.clearMarkersAndReset(this.viewModels, this.navController, this.state);
        }
    }
}
