/*
 * Packs the arguments for one of two navigation destinations into a four-argument function object.
 * Each of the two constructors fixes the tag in surpriseSavingsActions. Tag 0 captures cart state,
 * a list, a CheckoutViewModel and a GooglePayViewModel for CartNavigationKt.checkoutDestination.
 * Tag 1 captures product navigation data, view models and actions for
 * ProductNavigationKt.buildCategoryListScreen. The Object-typed fields are shared by both shapes,
 * so invoke casts them back by tag and appends the four call-time arguments after the captured
 * values.
 */
package com.bralenor.dommain.presentation.view.cart;

import androidx.compose.animation.q;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.p;
import androidx.navigation.b0;

import com.bralenor.domcart.presentation.state.CartUIState;
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domgooglepaysdk.presentation.GooglePayViewModel;
import com.bralenor.domproduct.presentation.data.ProductNavigationActions;
import com.bralenor.domproduct.presentation.data.ProductNavigationViewModels;
import com.bralenor.domproduct.presentation.navigation.ProductNavigationData;
import com.bralenor.domproduct.presentation.navigation.ProductNavigationKt;

import java.util.List;

import kotlin.jvm.functions.Function4;

public final class CartCheckoutFunction4 implements Function4 {
    // Selects which lambda body invoke runs
    public final int surpriseSavingsActions;
    /**
     * The four Object fields change type with the tag. Under 0, showConfetti is a List,
     * isScreenWideEnough a CheckoutViewModel, onDismiss a GooglePayViewModel and
     * onCheckoutComplete a CartUIState. Under 1 they are ProductNavigationViewModels,
     * ProductNavigationActions, b1 and ProductNavigationData.
     */
    public final Object showConfetti;
    public final Object isScreenWideEnough;
    public final FullScreenDelegate navigationStateHolder;
    public final b0 onCartActionComplete;
    public final Object onDismiss;
    public final boolean thumbnailUrl;
    public final Object onCheckoutComplete;
    public final boolean onItemsChanged;

    /**
     * Tag 1 shape; the parameters arrive in the same order buildCategoryListScreen takes them, so
     * invoke can forward them without reordering.
     */
    public CartCheckoutFunction4(ProductNavigationData onCheckoutComplete, ProductNavigationViewModels showConfetti, FullScreenDelegate navigationStateHolder, ProductNavigationActions isScreenWideEnough, b0 onCartActionComplete, b1 onDismiss, boolean thumbnailUrl, boolean onItemsChanged) {
        this.surpriseSavingsActions = 1;
        this.onCheckoutComplete = onCheckoutComplete;
        this.showConfetti = showConfetti;
        this.navigationStateHolder = navigationStateHolder;
        this.isScreenWideEnough = isScreenWideEnough;
        this.onCartActionComplete = onCartActionComplete;
        this.onDismiss = onDismiss;
        this.thumbnailUrl = thumbnailUrl;
        this.onItemsChanged = onItemsChanged;
    }

    /**
     * Tag 0 shape; the two booleans come first here and stay first in the checkoutDestination
     * call, ahead of the delegate, the b0, the cart state, the list and both view models.
     */
    public CartCheckoutFunction4(boolean thumbnailUrl, boolean onItemsChanged, FullScreenDelegate navigationStateHolder, b0 onCartActionComplete, CartUIState onCheckoutComplete, List showConfetti, CheckoutViewModel isScreenWideEnough, GooglePayViewModel onDismiss) {
        this.surpriseSavingsActions = 0;
        this.thumbnailUrl = thumbnailUrl;
        this.onItemsChanged = onItemsChanged;
        this.navigationStateHolder = navigationStateHolder;
        this.onCartActionComplete = onCartActionComplete;
        this.onCheckoutComplete = onCheckoutComplete;
        this.showConfetti = showConfetti;
        this.isScreenWideEnough = isScreenWideEnough;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Any tag other than 0 falls to default; since the constructors set only 0 or 1, default
        // runs only for the product shape.
        switch (this.surpriseSavingsActions) {
            case 0:
                CartUIState cartUIState = (CartUIState) this.onCheckoutComplete;
                List list = (List) this.showConfetti;
                CheckoutViewModel checkoutViewModel = (CheckoutViewModel) this.isScreenWideEnough;
                GooglePayViewModel googlePayViewModel = (GooglePayViewModel) this.onDismiss;
                // The three leading call-time arguments are casts, which throw ClassCastException
                // on a wrong type. The last is unboxed from Integer, so a null there throws
                // NullPointerException.
                return CartNavigationKt.checkoutDestination(this.thumbnailUrl, this.onItemsChanged, this.navigationStateHolder, this.onCartActionComplete, cartUIState, list, checkoutViewModel, googlePayViewModel, (q) obj, (androidx.navigation.l) obj2, (p) obj3, ((Integer) obj4).intValue());
            default:
                ProductNavigationData builderUpSellArgs = (ProductNavigationData) this.onCheckoutComplete;
                ProductNavigationViewModels selectedSlotId = (ProductNavigationViewModels) this.showConfetti;
                ProductNavigationActions onReOrderTriggered2 = (ProductNavigationActions) this.isScreenWideEnough;
                b1 hasShownConfettiThisSession = (b1) this.onDismiss;
                // The captured booleans go last here, after the b1, whereas the tag 0 call passes
                // them first; both orders match their own constructor.
                return ProductNavigationKt.buildCategoryListScreen(builderUpSellArgs, selectedSlotId, this.navigationStateHolder, onReOrderTriggered2, this.onCartActionComplete, hasShownConfettiThisSession, this.thumbnailUrl, this.onItemsChanged, (q) obj, (androidx.navigation.l) obj2, (p) obj3, ((Integer) obj4).intValue());
        }
    }
}
