/*
 * Provides three navigation destinations as four-argument callbacks: two confirmation screens in
 * OrderSettingsNavigationKt and the home screen in DOMBottomNavigationKt. Because these
 * destinations need inputs of different types, two captured fields are declared as Object and cast
 * back in invoke according to caseIndex. Each invoke also casts its arguments to q,
 * NavBackStackEntry, Composer and an unboxed Integer.
 */
package com.bralenor.domservicemethod.presentation.navigation;

import androidx.compose.animation.q;
import androidx.compose.runtime.Composer;
import androidx.navigation.b0;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel;
import com.bralenor.dommain.presentation.view.bottomnavigation.DOMBottomNavigationKt;

import kotlin.jvm.functions.Function4;

public final class OrderSettingsUpsellComposable implements Function4 {
    public final int caseIndex;
    /**
     * Holds an OrderSettingsNavigationAction for indexes 0 and 1 and a FullScreenDelegate for
     * index 2. The constructor chosen keeps this field matched to caseIndex.
     */
    public final Object payload;
    public final b0 navController;
    /**
     * Holds OrderSettingsNavigationViewModels for indexes 0 and 1 and a WaterfallUpsellViewModel
     * for index 2.
     */
    public final Object viewModel;
    public final boolean enabled;

    /**
     * Passing the action first gives caseIndex 0, the carryout type confirmation screen.
     */
    public OrderSettingsUpsellComposable(OrderSettingsNavigationAction orderSettingsNavigationAction, b0 b0Var, OrderSettingsNavigationViewModels orderSettingsNavigationViewModels, boolean z10) {
        this.caseIndex = 0;
        this.payload = orderSettingsNavigationAction;
        this.navController = b0Var;
        this.viewModel = orderSettingsNavigationViewModels;
        this.enabled = z10;
    }

    /**
     * Passing the view models first gives caseIndex 1, the delivery address confirmation. The
     * stored fields are the same as in the overload above, and only the index differs.
     */
    public OrderSettingsUpsellComposable(OrderSettingsNavigationViewModels orderSettingsNavigationViewModels, b0 b0Var, OrderSettingsNavigationAction orderSettingsNavigationAction, boolean z10) {
        this.caseIndex = 1;
        this.viewModel = orderSettingsNavigationViewModels;
        this.navController = b0Var;
        this.payload = orderSettingsNavigationAction;
        this.enabled = z10;
    }

    /**
     * This boolean-first overload is the only one that stores a FullScreenDelegate and a
     * WaterfallUpsellViewModel. It sets caseIndex 2 so that invoke casts them back to those types.
     */
    public OrderSettingsUpsellComposable(boolean z10, b0 b0Var, FullScreenDelegate fullScreenDelegate, WaterfallUpsellViewModel waterfallUpsellViewModel) {
        this.caseIndex = 2;
        this.enabled = z10;
        this.navController = b0Var;
        this.payload = fullScreenDelegate;
        this.viewModel = waterfallUpsellViewModel;
    }

    @Override // kotlin.jvm.functions.Function4
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.caseIndex) {
            case 0:
                return OrderSettingsNavigationKt.confirmCarryoutTypeScreen((OrderSettingsNavigationAction) this.payload, this.navController, (OrderSettingsNavigationViewModels) this.viewModel, this.enabled, (q) obj, (androidx.navigation.NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 1:
                return OrderSettingsNavigationKt.confirmDeliveryAddressScreen((OrderSettingsNavigationAction) this.payload, this.navController, (OrderSettingsNavigationViewModels) this.viewModel, this.enabled, (q) obj, (androidx.navigation.NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            // Every index other than 0 and 1 reaches these casts. Since only the boolean-first
            // constructor sets another index, the casts match what was stored.
            default:
                return DOMBottomNavigationKt.buildHomeScreen(this.enabled, this.navController, (FullScreenDelegate) this.payload, (WaterfallUpsellViewModel) this.viewModel, (q) obj, (androidx.navigation.NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
