/*
 * Provides two service method destinations as four-argument callbacks. An instance captures the
 * action, controller, view models, a boolean and a one-argument callback. Invoke casts its
 * arguments to q, NavBackStackEntry, Composer and an unboxed Integer, then passes all ten values
 * to the confirm delivery address builder or the carryout form builder in
 * ServiceMethodNavigationKt.
 */
package com.bralenor.domservicemethod.presentation.navigation;

import androidx.compose.animation.q;
import androidx.compose.runtime.Composer;
import androidx.navigation.b0;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ServiceMethodComposableContent implements Function4 {
    public final ServiceMethodAction action;
    public final int caseIndex;
    public final b0 navController;
    public final ServiceMethodNavigationViewModels viewModels;
    public final boolean enabled;
    /**
     * The captured Function1 is handed to the builder as it is, and this class never invokes it.
     */
    public final Function1 onClick;

    /**
     * Passing the action first sets caseIndex 1, so the carryout form is built.
     */
    public ServiceMethodComposableContent(ServiceMethodAction serviceMethodAction, b0 b0Var, ServiceMethodNavigationViewModels serviceMethodNavigationViewModels, boolean z10, Function1 oneArgFunction) {
        this.caseIndex = 1;
        this.action = serviceMethodAction;
        this.navController = b0Var;
        this.viewModels = serviceMethodNavigationViewModels;
        this.enabled = z10;
        this.onClick = oneArgFunction;
    }

    /**
     * Passing the view models first sets caseIndex 0, the confirm delivery address screen. The
     * captured fields are the same as in the other overload, so only the parameter order separates
     * the two screens.
     */
    public ServiceMethodComposableContent(ServiceMethodNavigationViewModels serviceMethodNavigationViewModels, b0 b0Var, ServiceMethodAction serviceMethodAction, boolean z10, Function1 oneArgFunction) {
        this.caseIndex = 0;
        this.viewModels = serviceMethodNavigationViewModels;
        this.navController = b0Var;
        this.action = serviceMethodAction;
        this.enabled = z10;
        this.onClick = oneArgFunction;
    }

    @Override // kotlin.jvm.functions.Function4
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.caseIndex) {
            case 0:
                return ServiceMethodNavigationKt.buildConfirmDeliveryAddress(this.action, this.navController, this.viewModels, this.enabled, this.onClick, (q) obj, (androidx.navigation.NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            default:
                return ServiceMethodNavigationKt.buildCarryoutForm(this.action, this.navController, this.viewModels, this.enabled, this.onClick, (q) obj, (androidx.navigation.NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
