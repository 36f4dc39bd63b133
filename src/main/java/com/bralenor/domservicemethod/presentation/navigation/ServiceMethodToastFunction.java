/*
 * Turns the service method view models into a one-argument callback that forwards a ToastData to
 * one of three toast functions in ServiceMethodNavigationKt, chosen by caseIndex.
 */
package com.bralenor.domservicemethod.presentation.navigation;

import com.bralenor.dompiecraftdsm.components.toast.ToastData;

import kotlin.jvm.functions.Function1;

public final class ServiceMethodToastFunction implements Function1 {
    public final int caseIndex;
    public final ServiceMethodNavigationViewModels viewModels;

    public ServiceMethodToastFunction(ServiceMethodNavigationViewModels serviceMethodNavigationViewModels, int i7) {
        this.caseIndex = i7;
        this.viewModels = serviceMethodNavigationViewModels;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // All branches cast the argument to ToastData, so a null passes through and any other type
        // throws ClassCastException. Index 2 and any unlisted value show the delivery toast.
        switch (this.caseIndex) {
            case 0:
                return ServiceMethodNavigationKt.showToastNotification(this.viewModels, (ToastData) obj);
            case 1:
                return ServiceMethodNavigationKt.showSearchToast(this.viewModels, (ToastData) obj);
            default:
                return ServiceMethodNavigationKt.showDeliveryToast(this.viewModels, (ToastData) obj);
        }
    }
}
