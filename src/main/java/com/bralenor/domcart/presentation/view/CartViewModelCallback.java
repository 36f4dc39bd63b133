/*
 * Wraps a one-argument callback that hands the captured CartViewModel and the argument to one of
 * sixteen cart view functions picked by kind. Most kinds take a String argument; the rest take a
 * Boolean, a WholeCartDealData or a k0, and a wrong type fails at the cast.
 */
package com.bralenor.domcart.presentation.view;

import androidx.compose.runtime.k0;

import com.bralenor.domcart.presentation.component.WholeCartDealData;
import com.bralenor.domcart.presentation.viewModel.CartViewModel;

import kotlin.jvm.functions.Function1;

public final class CartViewModelCallback implements Function1 {
    // Selects which cart action invoke runs.
    public final int kind;
    public final CartViewModel viewModel;

    /**
     * The same viewModel is passed to every target, so an instance works on exactly one cart view
     * model.
     */
    public CartViewModelCallback(CartViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // Kinds 0 and 5 cast the argument to Boolean; a null passes the cast and is handed
                // on.
                return CartProductCellKt.setStJudeAlwaysRoundUp(viewModel, (Boolean) obj);
            case 1:
                return CartViewKt.onCheckoutBannerClicked(viewModel, (String) obj);
            case 2:
                return CartViewKt.onWaterfallProductAdded(viewModel, (String) obj);
            case 3:
                return CartViewKt.dismissDealConflictWithLabel(viewModel, (String) obj);
            case 4:
                return CartViewKt.setPromoCodeAndValidate(viewModel, (String) obj);
            case 5:
                return CartViewKt.onNonCriticalLoyaltyResolved(viewModel, (Boolean) obj);
            case 6:
                // Kind 6 alone expects a WholeCartDealData rather than a String.
                return CartViewKt.removeWholeCartDeal(viewModel, (WholeCartDealData) obj);
            case 7:
                return CartViewKt.onIncompleteOfferClose(viewModel, (String) obj);
            case 8:
                return CartViewKt.continueShoppingAction(viewModel, (String) obj);
            case 9:
                return CartViewKt.navigateToMenuFromLabel(viewModel, (String) obj);
            case 10:
                return CartViewKt.browseMenuFromIncompleteOffer(viewModel, (String) obj);
            case 11:
                // Kind 11 alone expects a k0.
                return CartViewKt.startEventListenersDisposable(viewModel, (k0) obj);
            case 12:
                return CartViewKt.onIncompleteOfferRemoveDeal(viewModel, (String) obj);
            case 13:
                return CartViewKt.onIncompleteOfferDisplayed(viewModel, (String) obj);
            case 14:
                return CartViewKt.onDealConflictPrimaryClicked(viewModel, (String) obj);
            // Reached by kind 15 and by any value outside 0 to 14.
            default:
                return CartViewKt.onDealConflictSecondaryClicked(viewModel, (String) obj);
        }
    }
}
