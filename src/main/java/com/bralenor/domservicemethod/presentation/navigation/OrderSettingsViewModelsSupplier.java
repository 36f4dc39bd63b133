/*
 * Captures the order-settings view models and a controller as a no-argument callback. caseIndex
 * selects one of seven clear-markers-and-pop functions in OrderSettingsNavigationKt, each named
 * for the screen being left.
 */
package com.bralenor.domservicemethod.presentation.navigation;

import androidx.navigation.b0;

import kotlin.jvm.functions.Function0;

public final class OrderSettingsViewModelsSupplier implements Function0 {
    public final int caseIndex;
    public final b0 navController;

    public OrderSettingsViewModelsSupplier(OrderSettingsNavigationViewModels orderSettingsNavigationViewModels, b0 b0Var, int i7) {
        this.caseIndex = i7;
        this.viewModels = orderSettingsNavigationViewModels;
        this.navController = b0Var;
    }

    /**
     * Declared after the constructor, yet as a final field it is still assigned exactly once
     * there.
     */
    public final OrderSettingsNavigationViewModels viewModels;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // Every branch passes the same two captured values in the same order, so the
                // branches differ only in which function runs.
                return OrderSettingsNavigationKt.clearMarkersAndPopStore(this.viewModels, this.navController);
            case 1:
                return OrderSettingsNavigationKt.clearMarkersAndPopSearch(this.viewModels, this.navController);
            case 2:
                return OrderSettingsNavigationKt.clearMarkersAndPopCarryout(this.viewModels, this.navController);
            case 3:
                return OrderSettingsNavigationKt.clearMarkersAndPopMap(this.viewModels, this.navController);
            case 4:
                return OrderSettingsNavigationKt.clearMarkersAndPopDelivery(this.viewModels, this.navController);
            case 5:
                return OrderSettingsNavigationKt.clearMarkersAndPopConfirm(this.viewModels, this.navController);
            // Index 6 and any unlisted value, negatives included, clear markers and pop the
            // dynamic map.
            default:
                return OrderSettingsNavigationKt.clearMarkersAndPopDynamicMap(this.viewModels, this.navController);
        }
    }
}
