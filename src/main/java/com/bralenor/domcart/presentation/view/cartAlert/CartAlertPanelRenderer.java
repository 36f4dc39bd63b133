/*
 * Gives eight composable content lambdas from the cart, upsell, product, profile and tracker
 * screens one shared Function2 class, and each of them renders from a captured text and a
 * no-argument callback. The Compose runtime calls invoke() with a Composer and a boxed Integer.
 * invoke() casts the Composer, unboxes the Integer and passes both, after the captured text,
 * callback and changed flags, to the function picked by lambdaId, returning that function's
 * result.
 */
package com.bralenor.domcart.presentation.view.cartAlert;

import androidx.compose.runtime.Composer;

import com.bralenor.domcommons.presentation.productUpsell.ProductUpsellKt;
import com.bralenor.domcommons.presentation.productUpsell.upsellV2.ProductUpsellV2Kt;
import com.bralenor.domproduct.presentation.sections.repizza.RePizzaViewKt;
import com.bralenor.domprofile.presentation.view.sections.SendResetPasswordErrorToastKt;
import com.bralenor.domprofile.presentation.view.sections.SendResetPasswordSuccessDialogKt;
import com.bralenor.domtracker.presentation.components.bounceback.confirmation.BounceBackConfirmationComponentKt;

// Composable callback taking (Composer, Int) that forwards a captured text, callback and the
// changed flags to the function selected by lambdaId.
public final class CartAlertPanelRenderer implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 callback;
    /**
     * These are the changed flags captured from the enclosing call, passed just before the
     * Composer. They are separate from the Integer that arrives as the second argument of
     * invoke().
     */
    public final int changedFlags;
    public final String text;
    public final int lambdaId;

    /**
     * The parameter order is (text, callback, flags, id), and the last argument is always the
     * selector.
     */
    public CartAlertPanelRenderer(String str, kotlin.jvm.functions.Function0 function0, int i, int i2) {
        this.lambdaId = i2;
        this.text = str;
        this.callback = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a non-null Integer, or the cast or unboxing throws. Ids
        // 0 to 6 have their own case, and any other value renders the tracker OK button.
        switch (this.lambdaId) {
            case 0:
                return CartAlertKt.recomposeTextLink(this.text, this.callback, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ProductUpsellKt.renderCta(this.text, this.callback, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ProductUpsellV2Kt.renderCTA(this.text, this.callback, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return RePizzaViewKt.declineButtonComposable(this.text, this.callback, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return RePizzaViewKt.acceptButtonComposable(this.text, this.callback, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return SendResetPasswordErrorToastKt.sendResetPasswordErrorToastLambda(this.text, this.callback, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return SendResetPasswordSuccessDialogKt.recomposeSendResetPasswordSuccessDialog(this.text, this.callback, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return BounceBackConfirmationComponentKt.recomposeOKButton(this.text, this.callback, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
