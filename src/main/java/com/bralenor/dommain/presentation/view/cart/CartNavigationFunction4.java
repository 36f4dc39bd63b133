/*
 * A two-shape four-argument function used as a destination body. Tag 0 renders the cart view
 * through CartNavigationKt.cartViewDestination, and tag 1 renders the product builder through
 * ProductNavigationKt.buildProductBuilderScreen. Each constructor fixes the tag in
 * verticalVelocity and fills the shared fields, four of which are typed Object and hold different
 * classes per shape. invoke casts those fields back by tag and appends the call-time q,
 * androidx.navigation.l, androidx.compose.runtime.p and Integer arguments.
 */
package com.bralenor.dommain.presentation.view.cart;

import androidx.compose.animation.q;
import androidx.compose.runtime.b1;
import androidx.navigation.b0;
import androidx.navigation.p;

import com.bralenor.domcart.presentation.viewModel.CartViewModel;
import com.bralenor.domcart.presentation.viewModel.ConfirmLocationViewModel;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel;
import com.bralenor.domproduct.presentation.data.ProductNavigationActions;
import com.bralenor.domproduct.presentation.data.ProductNavigationViewModels;
import com.bralenor.domproduct.presentation.navigation.ProductNavigationData;
import com.bralenor.domproduct.presentation.navigation.ProductNavigationKt;

import kotlin.jvm.functions.Function4;

public final class CartNavigationFunction4 implements Function4 {
    // Selects which lambda body invoke runs
    public final int verticalVelocity;
    public final boolean navigationActions;
    /**
     * Under tag 0, leaveTransition is a p, isDebugEnabled a CartViewModel, enterTransition a
     * ConfirmLocationViewModel and onNavigateBack a WaterfallUpsellViewModel. Under tag 1 they are
     * ProductNavigationData, b1, ProductNavigationActions and ProductNavigationViewModels.
     */
    public final Object leaveTransition;
    public final b0 navController;
    public final boolean buttonState;
    public final Object isDebugEnabled;
    public final FullScreenDelegate navigationStateHolder;
    public final Object enterTransition;
    public final Object onNavigateBack;
    public final boolean toolbar;

    /**
     * Tag 1 shape; the parameter order matches buildProductBuilderScreen: data, navigationActions,
     * navController, b1, actions, delegate, view models, toolbar, buttonState.
     */
    public CartNavigationFunction4(ProductNavigationData leaveTransition, boolean navigationActions, b0 navController, b1 isDebugEnabled, ProductNavigationActions enterTransition, FullScreenDelegate navigationStateHolder, ProductNavigationViewModels onNavigateBack, boolean toolbar, boolean buttonState) {
        this.verticalVelocity = 1;
        this.leaveTransition = leaveTransition;
        this.navigationActions = navigationActions;
        this.navController = navController;
        this.isDebugEnabled = isDebugEnabled;
        this.enterTransition = enterTransition;
        this.navigationStateHolder = navigationStateHolder;
        this.onNavigateBack = onNavigateBack;
        this.toolbar = toolbar;
        this.buttonState = buttonState;
    }

    /**
     * Tag 0 shape, in cartViewDestination order. The three booleans share a type, so swapping two
     * of them here or in invoke still compiles. Their positions (first, third and fifth for this
     * target; second, eighth and ninth for the product target) must be checked by hand.
     */
    public CartNavigationFunction4(boolean navigationActions, FullScreenDelegate navigationStateHolder, boolean toolbar, p leaveTransition, boolean buttonState, CartViewModel isDebugEnabled, b0 navController, ConfirmLocationViewModel enterTransition, WaterfallUpsellViewModel onNavigateBack) {
        this.verticalVelocity = 0;
        this.navigationActions = navigationActions;
        this.navigationStateHolder = navigationStateHolder;
        this.toolbar = toolbar;
        this.leaveTransition = leaveTransition;
        this.buttonState = buttonState;
        this.isDebugEnabled = isDebugEnabled;
        this.navController = navController;
        this.enterTransition = enterTransition;
        this.onNavigateBack = onNavigateBack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Default covers tag 1, the only other value the constructors set.
        switch (this.verticalVelocity) {
            case 0:
                p navigation = (p) this.leaveTransition;
                CartViewModel cartViewModel = (CartViewModel) this.isDebugEnabled;
                ConfirmLocationViewModel confirmLocationViewModel = (ConfirmLocationViewModel) this.enterTransition;
                WaterfallUpsellViewModel waterfallUpsellViewModel = (WaterfallUpsellViewModel) this.onNavigateBack;
                // The navigation local is an androidx.navigation.p, while the third call-time
                // argument is cast to androidx.compose.runtime.p; the qualified name keeps the two
                // apart.
                return CartNavigationKt.cartViewDestination(this.navigationActions, this.navigationStateHolder, this.toolbar, navigation, this.buttonState, cartViewModel, this.navController, confirmLocationViewModel, waterfallUpsellViewModel, (q) obj, (androidx.navigation.l) obj2, (androidx.compose.runtime.p) obj3, ((Integer) obj4).intValue());
            default:
                ProductNavigationData builderUpSellArgs = (ProductNavigationData) this.leaveTransition;
                b1 useAutoCaptureOnClose = (b1) this.isDebugEnabled;
                ProductNavigationActions error = (ProductNavigationActions) this.enterTransition;
                ProductNavigationViewModels isAllergyHandlingEnabled = (ProductNavigationViewModels) this.onNavigateBack;
                return ProductNavigationKt.buildProductBuilderScreen(builderUpSellArgs, this.navigationActions, this.navController, useAutoCaptureOnClose, error, this.navigationStateHolder, isAllergyHandlingEnabled, this.toolbar, this.buttonState, (q) obj, (androidx.navigation.l) obj2, (androidx.compose.runtime.p) obj3, ((Integer) obj4).intValue());
        }
    }
}
