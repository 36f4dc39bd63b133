/*
 * Wraps a no-argument action that hands a captured String and Function1 to one of sixteen handlers
 * on cart, checkout, deals, icon, profile and settings screens, picked by kind. Every handler
 * receives the text first and the callback second, whatever order the constructor uses.
 */
package com.bralenor.domcart.presentation.component;

import com.bralenor.domcart.presentation.view.cartAlert.CartAlertMinimumDeliveryAmountKt;
import com.bralenor.domcart.presentation.view.checkout.IncompleteOfferErrorDialogKt;
import com.bralenor.domcheckout.presentation.components.SimplifyContactInfoCardKt;
import com.bralenor.domdeals.presentation.components.dealDetails.productUpsellSection.ProductUpsellSectionKt;
import com.bralenor.dompiecraftdsm.atoms.cartIcon.CartIconKt;
import com.bralenor.dompiecraftdsm.atoms.moreicon.MoreIconKt;
import com.bralenor.domprofile.presentation.view.deleteAccount.DeleteAccountBottomSheetKt;
import com.bralenor.domsettings.presentation.view.SettingsViewKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackThunk implements Function0 {
    // Selects which action invoke runs.
    public final int kind;
    public final Function1 callback;
    public final String text;

    /**
     * Parameters arrive as callback, kind, text, while invoke passes text before callback, so
     * callers must keep this constructor order.
     */
    public StringCallbackThunk(Function1 callback, int kind, String text) {
        this.kind = kind;
        this.callback = callback;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return RemoveDealButtonKt.onRemoveDealClick(text, callback);
            // Kinds 1 and 2 share the alert screen but reach its primary and secondary actions
            // respectively; likewise 4 and 5 for the contact info card and 6 and 7 for the upsell
            // section.
            case 1:
                return CartAlertMinimumDeliveryAmountKt.invokeAlertPrimaryAction(text, callback);
            case 2:
                return CartAlertMinimumDeliveryAmountKt.invokeAlertSecondaryAction(text, callback);
            case 3:
                return IncompleteOfferErrorDialogKt.onIncompleteOfferAction(text, callback);
            case 4:
                return SimplifyContactInfoCardKt.invokeContactInfoPrimaryAction(text, callback);
            case 5:
                return SimplifyContactInfoCardKt.invokeContactInfoSecondaryAction(text, callback);
            case 6:
                return ProductUpsellSectionKt.invokeUpsellAddAction(text, callback);
            case 7:
                return ProductUpsellSectionKt.invokeUpsellViewAction(text, callback);
            // Kinds 8 to 11 all go to the cart icon and 12 and 13 to the more icon, each kind
            // reaching a different click handler.
            case 8:
                return CartIconKt.onCartIconClick(text, callback);
            case 9:
                return CartIconKt.onCartIconBadgeClick(text, callback);
            case 10:
                return CartIconKt.onCartIconButtonClick(text, callback);
            case 11:
                return CartIconKt.onCartIconTextClick(text, callback);
            case 12:
                return MoreIconKt.onMoreIconClick(text, callback);
            case 13:
                return MoreIconKt.onMoreIconButtonClick(text, callback);
            case 14:
                return DeleteAccountBottomSheetKt.onDeleteAccountAction(text, callback);
            // Reached by kind 15 and by any value outside 0 to 14.
            default:
                return SettingsViewKt.onSettingsItemClick(text, callback);
        }
    }
}
