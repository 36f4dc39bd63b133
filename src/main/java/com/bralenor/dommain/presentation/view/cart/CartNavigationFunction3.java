/*
 * Binds the cart screen's view models, navigation handles, callbacks and flags into a
 * three-argument function that renders through CartNavigationKt.cartViewContent. The three
 * call-time arguments are cast to j0, androidx.compose.runtime.p and Integer, then appended after
 * the ten captured values.
 */
package com.bralenor.dommain.presentation.view.cart;

import androidx.compose.animation.j0;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.x2;
import androidx.navigation.b0;
import androidx.navigation.p;

import com.bralenor.domcart.presentation.viewModel.CartViewModel;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class CartNavigationFunction3 implements Function3 {
    public final CartViewModel mainErrorDialogTitle;
    public final x2 defaultErrorDialogSubTitle;
    public final FullScreenDelegate fullScreenDelegate;
    public final b0 navController;
    public final boolean itemsImages;
    public final WaterfallUpsellViewModel currentState;
    public final p navigationViewModel;
    public final Function1 onUpsellClick;
    public final Function1 onDismiss;
    public final CartNavigationActions coroutineScope;

    /**
     * The argument order matches the order cartViewContent takes. The b1
     * defaultErrorDialogSubTitle is stored in an x2 field, which requires b1 to be assignable to
     * x2.
     */
    public CartNavigationFunction3(CartViewModel mainErrorDialogTitle, p navigationViewModel, b0 navController, Function1 onUpsellClick, Function1 onDismiss, FullScreenDelegate fullScreenDelegate, CartNavigationActions coroutineScope, WaterfallUpsellViewModel currentState, boolean itemsImages, b1 defaultErrorDialogSubTitle) {
        this.mainErrorDialogTitle = mainErrorDialogTitle;
        this.navigationViewModel = navigationViewModel;
        this.navController = navController;
        this.onUpsellClick = onUpsellClick;
        this.onDismiss = onDismiss;
        this.fullScreenDelegate = fullScreenDelegate;
        this.coroutineScope = coroutineScope;
        this.currentState = currentState;
        this.itemsImages = itemsImages;
        this.defaultErrorDialogSubTitle = defaultErrorDialogSubTitle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        j0 animatedScope = (j0) obj;
        // Written in full because the imported p is androidx.navigation.p, the type of
        // navigationViewModel; the two p types are distinct.
        androidx.compose.runtime.p composer = (androidx.compose.runtime.p) obj2;
        // Unboxing a null Integer here throws NullPointerException before cartViewContent is
        // reached.
        int changed = ((Integer) obj3).intValue();
        return CartNavigationKt.cartViewContent(this.mainErrorDialogTitle, this.navigationViewModel, this.navController, this.onUpsellClick, this.onDismiss, this.fullScreenDelegate, this.coroutineScope, this.currentState, this.itemsImages, this.defaultErrorDialogSubTitle, animatedScope, composer, changed);
    }
}
