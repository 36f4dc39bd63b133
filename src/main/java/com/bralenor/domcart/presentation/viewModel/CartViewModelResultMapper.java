/*
 * A single-argument function with no captured values that routes each call, by its index, to one
 * of 27 small CartViewModel helpers. The helpers are grouped by the operation they serve.
 * Depending on the index, the argument is cast to d0, PresentationRequestState,
 * AddDealToCartResponse or OptInsState. Two instances with the same classId therefore behave
 * identically.
 */
package com.bralenor.domcart.presentation.viewModel;

import com.bralenor.domcart.presentation.state.OptInsState;
import com.bralenor.domcommons.domain.models.deal.AddDealToCartResponse;
import com.bralenor.domcommons.presentation.PresentationRequestState;

import kotlin.d0;
import kotlin.jvm.functions.Function1;

public final class CartViewModelResultMapper implements Function1 {
    // Selects which lambda body this shared function forwards to
    public final int classId;

    /**
     * The index is the only state. Values 0 through 25 each name a target, and 26 or any other
     * value falls to isDealConflictState.
     */
    public CartViewModelResultMapper(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Indices are grouped by operation: applyInlineUpsell (0–1), checkForCheckoutIntent (2–3),
        // removeCartProduct (4), removeDealFromCart (5–7), removeDealWithProduct (8–10),
        // removeRewardFromCart (11–13), resolveNonCriticalLoyaltyError (14–16) and selectOptIn
        // (17–18).
        switch (this.classId) {
            case 0:
                // Each branch casts its argument to a fixed type. Passing, say, a
                // PresentationRequestState to index 0 throws ClassCastException.
                return CartViewModel$applyInlineUpsell$1.returnUnit((d0) obj);
            case 1:
                return CartViewModel$applyInlineUpsell$1.isErrorState((PresentationRequestState) obj);
            case 2:
                return CartViewModel$checkForCheckoutIntent$1.isErrorState((PresentationRequestState) obj);
            case 3:
                return CartViewModel$checkForCheckoutIntent$1.isErrorStateCheck((PresentationRequestState) obj);
            case 4:
                return CartViewModel$removeCartProduct$2.forwardUnitResult((d0) obj);
            case 5:
                return CartViewModel$removeDealFromCart$2.returnUnit((d0) obj);
            case 6:
                return CartViewModel$removeDealFromCart$2.isError((PresentationRequestState) obj);
            case 7:
                return CartViewModel$removeDealFromCart$2.isSuccess((PresentationRequestState) obj);
            case 8:
                return CartViewModel$removeDealWithProduct$2.returnUnit((d0) obj);
            case 9:
                return CartViewModel$removeDealWithProduct$2.isError((PresentationRequestState) obj);
            case 10:
                return CartViewModel$removeDealWithProduct$2.isSuccess((PresentationRequestState) obj);
            case 11:
                return CartViewModel$removeRewardFromCart$2.returnUnit((d0) obj);
            case 12:
                return CartViewModel$removeRewardFromCart$2.isError((PresentationRequestState) obj);
            case 13:
                return CartViewModel$removeRewardFromCart$2.isSuccess((PresentationRequestState) obj);
            case 14:
                return CartViewModel$resolveNonCriticalLoyaltyError$1.discardResult((d0) obj);
            case 15:
                return CartViewModel$resolveNonCriticalLoyaltyError$1.isSuccess((PresentationRequestState) obj);
            case 16:
                return CartViewModel$resolveNonCriticalLoyaltyError$1.isError((PresentationRequestState) obj);
            case 17:
                return CartViewModel$selectOptIn$1.discardResult((d0) obj);
            case 18:
                return CartViewModel$selectOptIn$1.isError((PresentationRequestState) obj);
            // From here on, the targets are static members of CartViewModel itself rather than of
            // the CartViewModel$... classes.
            case 19:
                return CartViewModel.ignoreAddDealResponse((AddDealToCartResponse) obj);
            case 20:
                return CartViewModel.isRequestSuccess((PresentationRequestState) obj);
            case 21:
                return CartViewModel.ignoreUnitResult((d0) obj);
            case 22:
                return CartViewModel.dismissOptInAlertState((OptInsState) obj);
            case 23:
                return CartViewModel.onAddDealToCart((AddDealToCartResponse) obj);
            case 24:
                return CartViewModel.isAddDealComplete((PresentationRequestState) obj);
            case 25:
                return CartViewModel.onCartProductRemoved((d0) obj);
            // Catches 26 and every unlisted index, so a mistyped index quietly lands here and then
            // requires a PresentationRequestState argument.
            default:
                return CartViewModel.isDealConflictState((PresentationRequestState) obj);
        }
    }
}
