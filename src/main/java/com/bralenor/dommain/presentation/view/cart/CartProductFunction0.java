/*
 * A zero-argument function that runs a back action for one of two screens, chosen by the tag in
 * onItemClick. Tag 0 calls CartNavigationKt.onCheckoutBackPressed with a FullScreenDelegate. Tag 1
 * calls ProductNavigationKt.clearBuilderStateOnBack with ProductNavigationViewModels. urlViewModel
 * is typed Object because it holds one or the other, and invoke casts it by tag.
 */
package com.bralenor.dommain.presentation.view.cart;

import androidx.navigation.b0;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domproduct.presentation.data.ProductNavigationViewModels;
import com.bralenor.domproduct.presentation.navigation.ProductNavigationKt;

import kotlin.jvm.functions.Function0;

public final class CartProductFunction0 implements Function0 {
    public final Object urlViewModel;
    public final boolean coroutineScope;
    public final b0 navController;
    public final boolean thumbnailUrl;
    // Selects which lambda body invoke runs
    public final int onItemClick;

    /**
     * The two constructors differ in the types and positions of their last two parameters, which
     * is how overload resolution picks the tag.
     */
    public CartProductFunction0(boolean coroutineScope, boolean thumbnailUrl, b0 navController, ProductNavigationViewModels urlViewModel) {
        this.onItemClick = 1;
        this.coroutineScope = coroutineScope;
        this.thumbnailUrl = thumbnailUrl;
        this.navController = navController;
        this.urlViewModel = urlViewModel;
    }

    public CartProductFunction0(boolean coroutineScope, boolean thumbnailUrl, FullScreenDelegate urlViewModel, b0 navController) {
        this.onItemClick = 0;
        this.coroutineScope = coroutineScope;
        this.thumbnailUrl = thumbnailUrl;
        this.urlViewModel = urlViewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.onItemClick) {
            case 0:
                // The cast matches because tag 0 is set only by the constructor that stores a
                // FullScreenDelegate.
                return CartNavigationKt.onCheckoutBackPressed(this.coroutineScope, this.thumbnailUrl, (FullScreenDelegate) this.urlViewModel, this.navController);
            default:
                // Here the b0 goes before the view models, the reverse of the tag 0 call.
                return ProductNavigationKt.clearBuilderStateOnBack(this.coroutineScope, this.thumbnailUrl, this.navController, (ProductNavigationViewModels) this.urlViewModel);
        }
    }
}
