/*
 * Supplies the content of three order-settings navigation destinations as four-argument callbacks.
 * Each instance captures the action, the controller and the view models. When invoked, it casts
 * the four arguments to q, NavBackStackEntry, Composer and an unboxed Integer, and forwards them
 * with the captured values to one screen function in OrderSettingsNavigationKt.
 */
package com.bralenor.domservicemethod.presentation.navigation;

import androidx.compose.animation.q;
import androidx.compose.runtime.Composer;
import androidx.navigation.b0;

import kotlin.jvm.functions.Function4;

public final class OrderSettingsComposableContent implements Function4 {
    public final OrderSettingsNavigationAction action;
    public final int caseIndex;
    public final b0 navController;
    public final OrderSettingsNavigationViewModels viewModels;

    /**
     * The constructor used is the only thing that sets caseIndex, and the three overloads differ
     * only in parameter order. Passing (action, controller, viewModels) yields 2 and the store
     * info screen, so swapping arguments into another overload silently renders a different
     * screen.
     */
    public OrderSettingsComposableContent(OrderSettingsNavigationAction orderSettingsNavigationAction, b0 b0Var, OrderSettingsNavigationViewModels orderSettingsNavigationViewModels) {
        this.caseIndex = 2;
        this.action = orderSettingsNavigationAction;
        this.navController = b0Var;
        this.viewModels = orderSettingsNavigationViewModels;
    }

    /**
     * Parameter order (viewModels, controller, action) gives caseIndex 1, the carryout store
     * chooser.
     */
    public OrderSettingsComposableContent(OrderSettingsNavigationViewModels orderSettingsNavigationViewModels, b0 b0Var, OrderSettingsNavigationAction orderSettingsNavigationAction) {
        this.caseIndex = 1;
        this.viewModels = orderSettingsNavigationViewModels;
        this.navController = b0Var;
        this.action = orderSettingsNavigationAction;
    }

    /**
     * Parameter order (viewModels, action, controller) gives caseIndex 0, the edit service method
     * screen.
     */
    public OrderSettingsComposableContent(OrderSettingsNavigationViewModels orderSettingsNavigationViewModels, OrderSettingsNavigationAction orderSettingsNavigationAction, b0 b0Var) {
        this.caseIndex = 0;
        this.viewModels = orderSettingsNavigationViewModels;
        this.action = orderSettingsNavigationAction;
        this.navController = b0Var;
    }

    @Override // kotlin.jvm.functions.Function4
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.caseIndex) {
            case 0:
                // Whatever the constructor's parameter order, every branch passes the captured
                // values as action, controller, view models. A null fourth argument fails on
                // unboxing.
                return OrderSettingsNavigationKt.editServiceMethodScreen(this.action, this.navController, this.viewModels, (q) obj, (androidx.navigation.NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 1:
                return OrderSettingsNavigationKt.chooseCarryoutStoreScreen(this.action, this.navController, this.viewModels, (q) obj, (androidx.navigation.NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            default:
                return OrderSettingsNavigationKt.showStoreInfoScreen(this.action, this.navController, this.viewModels, (q) obj, (androidx.navigation.NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
