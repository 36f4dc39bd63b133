/*
 * Adapts a set of Compose restart functions to one two-argument function object. The caller
 * supplies a Composer and an int, and the instance's kind picks which of thirty targets receives
 * them along with the stored index. Both fields are fixed at construction, so one instance always
 * routes to the same target. Cart, shimmer, location, alert, dialog, opt-in, allergen and contact
 * views all share this one dispatcher.
 */
package com.bralenor.domcart.presentation.view;

import androidx.compose.runtime.Composer;

import com.bralenor.domcart.presentation.view.bottomsheet.ConfirmLocationBottomSheetKt;
import com.bralenor.domcart.presentation.view.bottomsheet.ConfirmLocationViewKt;
import com.bralenor.domcart.presentation.view.cartAlert.CartAlertKt;
import com.bralenor.domcart.presentation.view.cartAlert.CartAlertMinimumDeliveryAmountKt;
import com.bralenor.domcart.presentation.view.checkout.IncompleteOfferErrorDialogKt;
import com.bralenor.domcart.presentation.view.loyalty.NonCriticalLoyaltyErrorDialogKt;
import com.bralenor.domcart.presentation.view.optin.OptInAlertKt;
import com.bralenor.domcart.presentation.view.optin.OptInCellKt;
import com.bralenor.domcart.presentation.view.optin.OptInsKt;
import com.bralenor.domcart.presentation.view.removeitemdialog.RemoveItemDialogKt;
import com.bralenor.domcheckout.presentation.components.AllergenWarningComponentKt;
import com.bralenor.domcheckout.presentation.components.ContactInformationCardKt;

public final class CartSectionContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the target in invoke. Values 0 to 28 map to one case each, and any other value,
     * negative or above 28, falls through to the contact-phone target.
     */
    public final int kind;
    /**
     * Forwarded unchanged as the first argument of whichever target is chosen; invoke never reads
     * or alters it otherwise.
     */
    public final int index;

    /**
     * Parameters arrive as index then kind, the reverse of the field declarations, so swapped
     * arguments silently route to a different target. For example, new CartSectionContentLambda(5,
     * 0) calls the upsell cart view with 5; it does not reach the shimmer view.
     */
    public CartSectionContentLambda(int index, int kind) {
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        // p1 must be a Composer; any other type throws ClassCastException before a target runs.
        Composer composer = (Composer) p1;
        // Casting Object to int unboxes through Integer, so a null p2 throws NullPointerException
        // and a non-Integer p2 throws ClassCastException.
        int i = (int) p2;
        switch (kind) {
            case 0: {
                // Every case passes the same three values in the same order (index, composer, i)
                // and hands back whatever the target returns as the result of invoke.
                return CartViewWithUpsellKt.restartCartViewWithUpsell(index, composer, i);
            }
            case 1: {
                return EmptyCartViewsKt.restartEmptyCartTitle(index, composer, i);
            }
            case 2: {
                return EmptyCartViewsKt.restartEmptyCartImage(index, composer, i);
            }
            case 3: {
                return EmptyCartViewsKt.restartEmptyCartMessage(index, composer, i);
            }
            case 4: {
                return EmptyCartViewsKt.restartEmptyCartPreview(index, composer, i);
            }
            case 5: {
                return WholeCartShimmerKt.restartWholeCartShimmer(index, composer, i);
            }
            case 6: {
                return WholeCartShimmerKt.restartShimmerHeader(index, composer, i);
            }
            case 7: {
                return WholeCartShimmerKt.restartShimmerProductCell(index, composer, i);
            }
            case 8: {
                return WholeCartShimmerKt.restartShimmerSummary(index, composer, i);
            }
            case 9: {
                return WholeCartShimmerKt.restartShimmerUpsell(index, composer, i);
            }
            case 10: {
                return WholeCartShimmerKt.restartShimmerCheckoutButton(index, composer, i);
            }
            case 11: {
                return ConfirmLocationBottomSheetKt.restartConfirmLocationBottomSheet(index, composer, i);
            }
            case 12: {
                return ConfirmLocationBottomSheetKt.restartConfirmLocationBottomSheetPreview(index, composer, i);
            }
            case 13: {
                return ConfirmLocationViewKt.restartConfirmLocationViewPreview(index, composer, i);
            }
            case 14: {
                return CartAlertKt.restartCartAlertPreview(index, composer, i);
            }
            case 15: {
                return CartAlertKt.restartCartAlertMessage(index, composer, i);
            }
            case 16: {
                return CartAlertMinimumDeliveryAmountKt.restartMinimumDeliveryAmountAlert(index, composer, i);
            }
            case 17: {
                return IncompleteOfferErrorDialogKt.restartIncompleteOfferErrorDialog(index, composer, i);
            }
            case 18: {
                return NonCriticalLoyaltyErrorDialogKt.restartNonCriticalLoyaltyErrorDialog(index, composer, i);
            }
            case 19: {
                return OptInAlertKt.restartOptInAlert(index, composer, i);
            }
            case 20: {
                return OptInCellKt.restartOptInCell(index, composer, i);
            }
            case 21: {
                return OptInsKt.restartOptIns(index, composer, i);
            }
            case 22: {
                return RemoveItemDialogKt.restartRemoveItemDialog(index, composer, i);
            }
            case 23: {
                return AllergenWarningComponentKt.restartAllergenWarning(index, composer, i);
            }
            case 24: {
                return AllergenWarningComponentKt.restartAllergenWarningText(index, composer, i);
            }
            case 25: {
                return AllergenWarningComponentKt.restartAllergenWarningIcon(index, composer, i);
            }
            case 26: {
                return ContactInformationCardKt.restartContactInformationCard(index, composer, i);
            }
            case 27: {
                return ContactInformationCardKt.restartContactName(index, composer, i);
            }
            case 28: {
                return ContactInformationCardKt.restartContactEmail(index, composer, i);
            }
            // Default catches kind 29 and every value outside 0 to 28. Kind -1 or 40 also renders
            // the contact phone, so a mistyped kind shows up as that view rather than as an
            // exception.
            default: {
                return ContactInformationCardKt.restartContactPhone(index, composer, i);
            }
        }
    }
}
