/*
 * Supplies a four-argument content function for one of two unrelated destinations, chosen by which
 * constructor built the instance. The first constructor sets selector 0 and stores sign-in values,
 * which invoke passes to signInWithRouteContent. The second sets selector 1 and stores
 * service-method values, which invoke passes to
 * ServiceMethodNavigationKt.buildChooseCarryoutStore. Both share the same Object-typed fields, so
 * each field's real type depends on the selector, and invoke casts it back accordingly.
 */
package com.bralenor.domprofile.presentation.navigation;

import androidx.compose.animation.q;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.b0;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel;
import com.bralenor.domservicemethod.presentation.navigation.ServiceMethodAction;
import com.bralenor.domservicemethod.presentation.navigation.ServiceMethodNavigationKt;
import com.bralenor.domservicemethod.presentation.navigation.ServiceMethodNavigationViewModels;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class SignInNavigationContent implements Function4 {
    public final int selector;
    public final b0 navController;
    /**
     * Holds the FullScreenDelegate under selector 0 and the ServiceMethodAction under selector 1.
     */
    public final Object action;
    /**
     * Holds a Function1 under selector 0 and a second b0 under selector 1.
     */
    public final Object onSignIn;
    public final Function1 onNavigate;
    /**
     * Holds the SignInViewModel under selector 0 and a second b1 under selector 1.
     */
    public final Object viewModel;
    /**
     * Holds the Function0 under selector 0 and the ServiceMethodNavigationViewModels under
     * selector 1.
     */
    public final Object serviceViewModels;
    /**
     * Holds the route String under selector 0 and a third b1 under selector 1.
     */
    public final Object route;
    public final b1 state;

    public SignInNavigationContent(b0 b0Var, Function0 aVar, FullScreenDelegate fullScreenDelegate, Function1 oneArgFunction, SignInViewModel signInViewModel, Function1 oneArgFunction2, String str, b1 snapshotState) {
        this.selector = 0;
        this.navController = b0Var;
        this.serviceViewModels = aVar;
        this.action = fullScreenDelegate;
        this.onNavigate = oneArgFunction;
        this.viewModel = signInViewModel;
        this.onSignIn = oneArgFunction2;
        this.route = str;
        this.state = snapshotState;
    }

    public SignInNavigationContent(ServiceMethodNavigationViewModels serviceMethodNavigationViewModels, b1 snapshotState, b0 b0Var, ServiceMethodAction serviceMethodAction, b0 b0Var2, b1 snapshotState2, Function1 oneArgFunction, b1 snapshotState3) {
        this.selector = 1;
        this.serviceViewModels = serviceMethodNavigationViewModels;
        this.state = snapshotState;
        this.navController = b0Var;
        this.action = serviceMethodAction;
        this.onSignIn = b0Var2;
        this.viewModel = snapshotState2;
        this.onNavigate = oneArgFunction;
        this.route = snapshotState3;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i3 = this.selector;
        // Only the two constructors set the final selector, to 0 or 1, so the code after this
        // branch runs only for instances built by the service-method constructor.
        if (i3 == 0) {
            return ProfileNavigationKt.signInWithRouteContent(this.navController, (Function0) this.serviceViewModels, (FullScreenDelegate) this.action, this.onNavigate, (SignInViewModel) this.viewModel, (Function1) this.onSignIn, (String) this.route, this.state, (q) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        }
        ServiceMethodNavigationViewModels serviceMethodNavigationViewModels = (ServiceMethodNavigationViewModels) this.serviceViewModels;
        return ServiceMethodNavigationKt.buildChooseCarryoutStore(serviceMethodNavigationViewModels, this.state, this.navController, (ServiceMethodAction) this.action, (b0) this.onSignIn, (b1) this.viewModel, this.onNavigate, (b1) this.route, (q) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
    }
}
