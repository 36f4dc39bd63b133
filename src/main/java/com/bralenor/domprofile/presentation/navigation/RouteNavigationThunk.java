/*
 * Holds a route string together with the navController, a back callback, a FullScreenDelegate and
 * a b1 state. On invoke it passes all five to navigateToRoute for selector 0 or to
 * navigateToRouteAndClear for any other selector. The route is fixed at construction, so each
 * destination string needs its own instance.
 */
package com.bralenor.domprofile.presentation.navigation;

import androidx.compose.runtime.b1;
import androidx.navigation.b0;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import kotlin.jvm.functions.Function0;

public final class RouteNavigationThunk implements Function0 {
    public final int selector;
    public final String route;
    public final b0 navController;
    public final Function0 onBack;
    public final FullScreenDelegate fullScreenDelegate;
    public final b1 state;

    public RouteNavigationThunk(String str, b0 b0Var, Function0 aVar, FullScreenDelegate fullScreenDelegate, b1 snapshotState, int i) {
        this.selector = i;
        this.route = str;
        this.navController = b0Var;
        this.onBack = aVar;
        this.fullScreenDelegate = fullScreenDelegate;
        this.state = snapshotState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // The route goes first in both calls, ahead of the four shared references,
                // matching the constructor's parameter order.
                return ProfileNavigationKt.navigateToRoute(this.route, this.navController, this.onBack, this.fullScreenDelegate, this.state);
            default:
                return ProfileNavigationKt.navigateToRouteAndClear(this.route, this.navController, this.onBack, this.fullScreenDelegate, this.state);
        }
    }
}
