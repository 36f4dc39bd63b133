/*
 * Captures the service method view models and a fixed boolean, then forwards two further arguments
 * to one of two close-full-screen functions in ServiceMethodNavigationKt, chosen by caseIndex.
 */
package com.bralenor.domservicemethod.presentation.navigation;

import kotlin.jvm.functions.Function2;

public final class ServiceMethodBooleanPairFunction implements Function2 {
    public final int caseIndex;
    public final ServiceMethodNavigationViewModels viewModels;

    public ServiceMethodBooleanPairFunction(ServiceMethodNavigationViewModels serviceMethodNavigationViewModels, boolean z10, int i7) {
        this.caseIndex = i7;
        this.viewModels = serviceMethodNavigationViewModels;
        this.enabled = z10;
    }

    public final boolean enabled;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                // Here both arguments are unboxed, so null throws. The default branch unboxes only
                // the first argument and passes the second on as a nullable Boolean.
                return ServiceMethodNavigationKt.closeFullScreenFromCarryout(this.viewModels, this.enabled, ((Boolean) obj).booleanValue(), ((Boolean) obj2).booleanValue());
            default:
                return ServiceMethodNavigationKt.closeFullScreenFlow(this.viewModels, this.enabled, ((Boolean) obj).booleanValue(), (Boolean) obj2);
        }
    }
}
