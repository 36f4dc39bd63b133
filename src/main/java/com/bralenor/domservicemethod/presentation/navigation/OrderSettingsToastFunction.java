/*
 * Turns the order-settings view models into a one-argument callback. caseIndex selects one of
 * three toast handlers or the service method update in OrderSettingsNavigationKt.
 */
package com.bralenor.domservicemethod.presentation.navigation;

import com.bralenor.domcommons.domain.models.ServiceMethodType;
import com.bralenor.dompiecraftdsm.components.toast.ToastData;

import kotlin.jvm.functions.Function1;

public final class OrderSettingsToastFunction implements Function1 {
    public final int caseIndex;
    public final OrderSettingsNavigationViewModels viewModels;

    public OrderSettingsToastFunction(OrderSettingsNavigationViewModels orderSettingsNavigationViewModels, int i7) {
        this.caseIndex = i7;
        this.viewModels = orderSettingsNavigationViewModels;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // Indexes 0, 1, and 3 or above expect ToastData, while index 2 alone expects a
        // ServiceMethodType. Handing the wrong type to an instance throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return OrderSettingsNavigationKt.showToast(this.viewModels, (ToastData) obj);
            case 1:
                return OrderSettingsNavigationKt.showToastFromDelivery(this.viewModels, (ToastData) obj);
            case 2:
                return OrderSettingsNavigationKt.updateServiceMethod(this.viewModels, (ServiceMethodType) obj);
            // Index 3 and every unlisted value, negatives included, show the address form toast.
            default:
                return OrderSettingsNavigationKt.showToastFromAddressForm(this.viewModels, (ToastData) obj);
        }
    }
}
