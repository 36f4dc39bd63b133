/*
 * Adapts a three-argument Compose content lambda to the static
 * TrackerNavigationKt.trackerDestinationContent function. It holds the route set, navController,
 * dialog and banner state, the navigate and back callbacks, two tracker view models, the
 * terms-of-use view model and the full-screen delegate, all captured when the object is built. On
 * each invoke, the three incoming arguments are cast to a scope, a Composer and a boxed int. They
 * are placed after the captured values, so the static function receives thirteen values in a fixed
 * order.
 */
package com.bralenor.domtracker.navigation;

import androidx.compose.animation.j0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.x2;
import androidx.navigation.b0;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseViewModel;
import com.bralenor.domtracker.presentation.viewModel.TrackerPageViewModel;
import com.bralenor.domtracker.presentation.viewModel.TrackerViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TrackerScreenContent implements Function3 {
    public final b0 navController;
    public final x2 dialogState;
    public final Function1 onNavigate;
    public final Function0 onBack;
    public final TrackerViewModel trackerViewModel;
    public final TermsOfUseViewModel termsOfUseViewModel;
    public final x2 bannerState;
    public final TrackerPageViewModel trackerPageViewModel;
    public final FullScreenDelegate fullScreenDelegate;
    public final TrackerRoutes routes;


    /**
     * dialogState and bannerState arrive typed as b1 but are stored in x2 fields, so this compiles
     * only while b1 stays assignable to x2.
     */
    public TrackerScreenContent(TrackerRoutes routes, b0 navController, b1 dialogState, Function1 onNavigate, Function0 onBack, TrackerViewModel trackerViewModel, TermsOfUseViewModel termsOfUseViewModel, b1 bannerState, TrackerPageViewModel trackerPageViewModel, FullScreenDelegate fullScreenDelegate) {
        this.routes = routes;
        this.navController = navController;
        this.dialogState = dialogState;
        this.onNavigate = onNavigate;
        this.onBack = onBack;
        this.trackerViewModel = trackerViewModel;
        this.termsOfUseViewModel = termsOfUseViewModel;
        this.bannerState = bannerState;
        this.trackerPageViewModel = trackerPageViewModel;
        this.fullScreenDelegate = fullScreenDelegate;
    }


    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        j0 scope = (j0) scopeArg;
        Composer composer = (Composer) composerArg;
        // changedArg must be a non-null Integer: a null fails on unboxing with
        // NullPointerException, and any other type throws ClassCastException.
        int intValue = ((Integer) changedArg).intValue();
        // The argument order must match the target's parameter list exactly. routes comes first,
        // then the other captured fields in constructor order, then scope, composer and the change
        // flag.
        return TrackerNavigationKt.trackerDestinationContent(this.routes, this.navController, this.dialogState, this.onNavigate, this.onBack, this.trackerViewModel, this.termsOfUseViewModel, this.bannerState, this.trackerPageViewModel, this.fullScreenDelegate, scope, composer, intValue);
    }
}
