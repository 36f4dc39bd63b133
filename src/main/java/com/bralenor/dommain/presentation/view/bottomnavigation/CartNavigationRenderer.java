/*
 * Acts as the four-argument content lambda for two navigation destinations. It builds either a
 * deals screen through DOMBottomNavigationKt or a tracker page through CartNavigationKt. The two
 * constructors store different kinds of object in the same general-typed fields. The selector each
 * one sets tells invoke how to cast those fields back. When invoked, the four arguments (a q, an
 * androidx.navigation.l, the Composer and a boxed Integer) are appended after the stored values
 * and passed to the chosen function.
 */
package com.bralenor.dommain.presentation.view.bottomnavigation;

import androidx.compose.animation.q;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.x2;
import androidx.lifecycle.f1;
import androidx.navigation.b0;
import androidx.navigation.p;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel;
import com.bralenor.domdeals.domain.releaseFlag.DealsCompletionNavigateToCartUseCase;
import com.bralenor.dommain.presentation.view.cart.CartNavigationKt;
import com.bralenor.domtracker.presentation.viewModel.TrackerPageViewModel;

import kotlin.jvm.functions.Function4;

// Shared composable destination content; the constructor used decides which screen is built.
public final class CartNavigationRenderer implements Function4 {
    
    /**
     * Set only by the constructors, to 0 or 1, so it always matches the types held in the shared
     * fields. A new constructor needs its own selector value and a matching branch in invoke.
     */
    public final int selector;
    /**
     * Holds the DealsCompletionNavigateToCartUseCase for selector 0 and the p navigation object
     * for selector 1.
     */
    public final Object primaryDependency;
    /**
     * Holds the WaterfallUpsellViewModel for selector 0 and the TrackerPageViewModel for selector
     * 1. Both are assignable to the shared f1 type.
     */
    public final f1 viewModel;
    public final boolean flag;
    /**
     * Despite its name, holds the b0 controller for selector 0 but the tracker x2 state for
     * selector 1.
     */
    public final Object navController;
    public final FullScreenDelegate fullScreenDelegate;
    /**
     * For selector 0, these two fields hold b1 arguments, which invoke casts back to b1. For
     * selector 1, they hold x2 values that are passed straight through.
     */
    public final x2 compositionState;
    public final x2 scrollState;

    public CartNavigationRenderer(DealsCompletionNavigateToCartUseCase dealsCompletionNavigateToCartUseCase, WaterfallUpsellViewModel waterfallUpsellViewModel, boolean flag, b0 navController, FullScreenDelegate fullScreenDelegate, b1 compositionState, b1 scrollState) {
        this.selector = 0;
        this.primaryDependency = dealsCompletionNavigateToCartUseCase;
        this.viewModel = waterfallUpsellViewModel;
        this.flag = flag;
        this.navController = navController;
        this.fullScreenDelegate = fullScreenDelegate;
        this.compositionState = compositionState;
        this.scrollState = scrollState;
    }

    /**
     * The leading boolean tells this overload apart from the first one. The flag is forwarded
     * unchanged to the tracker page.
     */
    public CartNavigationRenderer(boolean flag, p navigation, FullScreenDelegate fullScreenDelegate, TrackerPageViewModel trackerPageViewModel, x2 trackerState, x2 compositionState, x2 scrollState) {
        this.selector = 1;
        this.flag = flag;
        this.primaryDependency = navigation;
        this.fullScreenDelegate = fullScreenDelegate;
        this.viewModel = trackerPageViewModel;
        this.navController = trackerState;
        this.compositionState = compositionState;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object firstArgument, Object secondArgument, Object thirdArgument, Object fourthArgument) {
        switch (selector) {
            case 0:
                DealsCompletionNavigateToCartUseCase dealsCompletionNavigateToCartUseCase = (DealsCompletionNavigateToCartUseCase) primaryDependency;
                WaterfallUpsellViewModel waterfallUpsellViewModel = (WaterfallUpsellViewModel) viewModel;
                b0 controller = (b0) navController;
                b1 firstState = (b1) compositionState;
                b1 secondState = (b1) scrollState;
                // A null fourth argument throws NullPointerException on intValue before
                // buildDealsScreen runs.
                return DOMBottomNavigationKt.buildDealsScreen(dealsCompletionNavigateToCartUseCase, waterfallUpsellViewModel, flag, controller, fullScreenDelegate, firstState, secondState, (q) firstArgument, (androidx.navigation.l) secondArgument, (Composer) thirdArgument, ((Integer) fourthArgument).intValue());
            default:
                // Reached only for selector 1, since no constructor sets any other value. The
                // casts cannot fail, because this constructor stored exactly these types.
                p navigation = (p) primaryDependency;
                TrackerPageViewModel trackerPageViewModel = (TrackerPageViewModel) viewModel;
                x2 trackerState = (x2) navController;
                return CartNavigationKt.trackerPageDestination(flag, navigation, fullScreenDelegate, trackerPageViewModel, trackerState, compositionState, scrollState, (q) firstArgument, (androidx.navigation.l) secondArgument, (Composer) thirdArgument, ((Integer) fourthArgument).intValue());
        }
    }

}
