/*
 * Captures the order-settings view models and a fixed boolean, then forwards two callback
 * arguments to one of two close-full-screen functions chosen by caseIndex.
 */
package com.bralenor.domservicemethod.presentation.navigation;

import kotlin.jvm.functions.Function2;

public final class OrderSettingsBooleanPairFunction implements Function2 {
    public final int caseIndex;
    public final OrderSettingsNavigationViewModels viewModels;

    public OrderSettingsBooleanPairFunction(OrderSettingsNavigationViewModels orderSettingsNavigationViewModels, boolean z10, int i7) {
        this.caseIndex = i7;
        this.viewModels = orderSettingsNavigationViewModels;
        this.enabled = z10;
    }

    public final boolean enabled;

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                // Case 0 unboxes both arguments, so a null second argument throws here. The
                // default branch passes the second argument on as a nullable Boolean unchanged.
                return OrderSettingsNavigationKt.dispatchCloseFullScreen(this.viewModels, this.enabled, ((Boolean) obj).booleanValue(), ((Boolean) obj2).booleanValue());
            default:
                return OrderSettingsNavigationKt.closeFullScreenWithStatus(this.viewModels, this.enabled, ((Boolean) obj).booleanValue(), (Boolean) obj2);
        }
    }
}
