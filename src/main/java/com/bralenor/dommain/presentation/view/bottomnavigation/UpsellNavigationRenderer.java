/*
 * Builds the loyalty or cart destination content from a held WaterfallUpsellViewModel, b0
 * controller and FullScreenDelegate. Selector 0 calls buildLoyaltyScreen and any other value calls
 * buildCartScreen, both in DOMBottomNavigationKt. The four invoke arguments are appended after the
 * held values, with the Integer unboxed first.
 */
package com.bralenor.dommain.presentation.view.bottomnavigation;

import androidx.compose.animation.q;
import androidx.compose.runtime.Composer;
import androidx.navigation.b0;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel;

import kotlin.jvm.functions.Function4;

// Shared composable destination content; the selector picks which screen is built.
public final class UpsellNavigationRenderer implements Function4 {

    public final int selector;
    public final WaterfallUpsellViewModel viewModel;
    public final b0 navController;
    public final FullScreenDelegate fullScreenDelegate;

    public UpsellNavigationRenderer(WaterfallUpsellViewModel waterfallUpsellViewModel, b0 navController, FullScreenDelegate fullScreenDelegate, int selector) {
        this.selector = selector;
        this.viewModel = waterfallUpsellViewModel;
        this.navController = navController;
        this.fullScreenDelegate = fullScreenDelegate;
    }

    @Override
    public final Object invoke(Object firstArgument, Object secondArgument, Object thirdArgument, Object fourthArgument) {
        // A null fourth argument throws NullPointerException on intValue in either branch.
        switch (selector) {
            case 0:
                return DOMBottomNavigationKt.buildLoyaltyScreen(viewModel, navController, fullScreenDelegate, (q) firstArgument, (androidx.navigation.l) secondArgument, (Composer) thirdArgument, ((Integer) fourthArgument).intValue());
            // Handles selector 1 and any other non-zero value, so for example selector 7 also
            // builds the cart screen.
            default:
                return DOMBottomNavigationKt.buildCartScreen(viewModel, navController, fullScreenDelegate, (q) firstArgument, (androidx.navigation.l) secondArgument, (Composer) thirdArgument, ((Integer) fourthArgument).intValue());
        }
    }

}
