/*
 * Captures the service method view models and a controller as a no-argument callback, with
 * caseIndex picking one of three clear-markers functions in ServiceMethodNavigationKt.
 */
package com.bralenor.domservicemethod.presentation.navigation;

import androidx.navigation.b0;

import kotlin.jvm.functions.Function0;

public final class ServiceMethodNavSupplier implements Function0 {
    public final int caseIndex;
    public final ServiceMethodNavigationViewModels viewModels;

    public ServiceMethodNavSupplier(ServiceMethodNavigationViewModels serviceMethodNavigationViewModels, b0 b0Var, int i7) {
        this.caseIndex = i7;
        this.viewModels = serviceMethodNavigationViewModels;
        this.navController = b0Var;
    }

    /**
     * This final field is declared after the constructor, which assigns it.
     */
    public final b0 navController;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return ServiceMethodNavigationKt.clearMarkersAndPopDispatch(this.viewModels, this.navController);
            case 1:
                return ServiceMethodNavigationKt.clearMarkersAndPopDelivery(this.viewModels, this.navController);
            // Index 2 and every unlisted value, negatives included, reach clearMarkersAndPopBack.
            default:
                return ServiceMethodNavigationKt.clearMarkersAndPopBack(this.viewModels, this.navController);
        }
    }
}
