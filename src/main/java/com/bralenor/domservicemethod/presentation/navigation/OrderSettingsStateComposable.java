/*
 * Builds the content of two order-settings form destinations as four-argument callbacks. An
 * instance captures the action, controller, navigation state, DispatchType and view models. Invoke
 * casts its arguments to q, NavBackStackEntry, Composer and an unboxed Integer, then hands all
 * nine values to the search-carryout form or the delivery address form in
 * OrderSettingsNavigationKt.
 */
package com.bralenor.domservicemethod.presentation.navigation;

import androidx.compose.animation.q;
import androidx.compose.runtime.Composer;
import androidx.navigation.b0;

import com.bralenor.domcommons.domain.models.DispatchType;

import kotlin.jvm.functions.Function4;

public final class OrderSettingsStateComposable implements Function4 {
    public final OrderSettingsNavigationAction action;
    public final int caseIndex;
    public final b0 navController;
    public final OrderSettingsNavigationState state;

    /**
     * Parameter order decides the screen: this overload, with the view models second, sets
     * caseIndex 0 and renders the search carryout store form.
     */
    public OrderSettingsStateComposable(OrderSettingsNavigationAction orderSettingsNavigationAction, OrderSettingsNavigationViewModels orderSettingsNavigationViewModels, b0 b0Var, OrderSettingsNavigationState orderSettingsNavigationState, DispatchType dispatchType) {
        this.caseIndex = 0;
        this.action = orderSettingsNavigationAction;
        this.viewModels = orderSettingsNavigationViewModels;
        this.navController = b0Var;
        this.state = orderSettingsNavigationState;
        this.dispatchType = dispatchType;
    }

    /**
     * With the view models last, this overload sets caseIndex 1, so the delivery address form is
     * shown. Both constructors assign all five captured fields.
     */
    public OrderSettingsStateComposable(OrderSettingsNavigationAction orderSettingsNavigationAction, b0 b0Var, OrderSettingsNavigationState orderSettingsNavigationState, DispatchType dispatchType, OrderSettingsNavigationViewModels orderSettingsNavigationViewModels) {
        this.caseIndex = 1;
        this.action = orderSettingsNavigationAction;
        this.navController = b0Var;
        this.state = orderSettingsNavigationState;
        this.dispatchType = dispatchType;
        this.viewModels = orderSettingsNavigationViewModels;
    }

    /**
     * Declared after the constructors but still final, so each constructor must assign it, and
     * both do.
     */
    public final DispatchType dispatchType;
    public final OrderSettingsNavigationViewModels viewModels;

    @Override // kotlin.jvm.functions.Function4
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.caseIndex) {
            case 0:
                // Both branches pass the captured values in one fixed order, whichever constructor
                // built the instance. A null fourth argument throws on unboxing before the screen
                // function runs.
                return OrderSettingsNavigationKt.searchCarryoutStoreFormScreen(this.action, this.navController, this.state, this.dispatchType, this.viewModels, (q) obj, (androidx.navigation.NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            default:
                return OrderSettingsNavigationKt.deliveryAddressFormScreen(this.action, this.navController, this.state, this.dispatchType, this.viewModels, (q) obj, (androidx.navigation.NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
