/*
 * A one-argument callback bound to a VerifyAccountViewModel. Tag 0 takes a Boolean and forwards it
 * to CartNavigationKt.setVerifyAccountBlockInteraction. Any other tag takes a String and forwards
 * it to VerifyAccountScreenKt.onPasswordInput.
 */
package com.bralenor.dommain.presentation.view.cart;

import com.bralenor.domprofile.presentation.view.VerifyAccountScreenKt;
import com.bralenor.domprofile.presentation.viewModel.VerifyAccountViewModel;

import kotlin.jvm.functions.Function1;

public final class CartSwitchFunction1 implements Function1 {
    // Selects which lambda body invoke runs
    public final int switching_field;
    public final VerifyAccountViewModel verifyAccountModel;

    public CartSwitchFunction1(VerifyAccountViewModel verifyAccountModel, int i) {
        this.switching_field = i;
        this.verifyAccountModel = verifyAccountModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                // Unboxing means a null argument throws NullPointerException on this path, whereas
                // on the String path null passes the cast.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return CartNavigationKt.setVerifyAccountBlockInteraction(this.verifyAccountModel, booleanValue);
            default:
                return VerifyAccountScreenKt.onPasswordInput(this.verifyAccountModel, (String) obj);
        }
    }
}
