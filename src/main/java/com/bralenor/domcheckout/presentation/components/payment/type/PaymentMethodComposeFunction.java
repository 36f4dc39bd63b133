/*
 * Holds an int, a state object and a payload, and when invoked with three arguments forwards them,
 * with the captured values, to one of three content functions chosen by classId. The first
 * argument is cast to j0 in case 0 and to u otherwise, the second is cast to p and the third is
 * unboxed to int.
 */
package com.bralenor.domcheckout.presentation.components.payment.type;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.u;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.p;

import com.bralenor.dompiecraftdsm.atoms.cartCheckoutIcon.CartCheckoutButtonKt;
import com.bralenor.dompiecraftdsm.atoms.cartCheckoutIcon.CartCheckoutButtonState;
import com.bralenor.dompiecraftdsm.atoms.cartIcon.CartButtonStates;
import com.bralenor.dompiecraftdsm.atoms.cartIcon.CartIconKt;

import kotlin.jvm.functions.Function3;

// Animated-visibility content for the payment radio button, cart checkout button or cart icon.
public final class PaymentMethodComposeFunction implements Function3 {
    public final int classId;
    public final int flags;
    /**
     * The state and payload are stored as Object, so each case casts them back; if they do not
     * match that case's expected types, invoke throws ClassCastException.
     */
    public final Object state;
    public final Object payload;

    /**
     * The caller picks classId; cases 1 and default cast the state back to b1, and cast the
     * payload to CartCheckoutButtonState for 1 and to CartButtonStates otherwise.
     */
    public PaymentMethodComposeFunction(int flags, b1 snapshotState, Object payload, int classId) {
        this.classId = classId;
        this.flags = flags;
        this.state = snapshotState;
        this.payload = payload;
    }

    /**
     * Fixes classId at 0 and stores the payment state and action state for the radio button case.
     */
    public PaymentMethodComposeFunction(PaymentMethodState paymentMethodState, int flags, PaymentMethodActionState paymentMethodActionState) {
        this.classId = 0;
        this.state = paymentMethodState;
        this.flags = flags;
        this.payload = paymentMethodActionState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                {
                    PaymentMethodState paymentMethodState = (PaymentMethodState) this.state;
                    PaymentMethodActionState paymentMethodActionState = (PaymentMethodActionState) this.payload;
                    j0 scope = (j0) obj;
                    p composer = (p) obj2;
                    int intValue = (Integer) obj3;
                    // Here the captured int goes second, after the payment state, whereas the cart
                    // cases pass it first.
                    return PaymentMethodRadioButtonKt.animatedRadioButtonContent(paymentMethodState, this.flags, paymentMethodActionState, scope, composer, intValue);
                }
            case 1:
                {
                    b1 snapshotState = (b1) this.state;
                    CartCheckoutButtonState cartCheckoutButtonState = (CartCheckoutButtonState) this.payload;
                    u scope = (u) obj;
                    p composer = (p) obj2;
                    int intValue = (Integer) obj3;
                    return CartCheckoutButtonKt.animatedCartCheckoutContent(this.flags, snapshotState, cartCheckoutButtonState, scope, composer, intValue);
                }
            // Any classId other than 0 or 1 reaches this cart icon case.
            default:
                {
                    b1 snapshotState = (b1) this.state;
                    CartButtonStates cartButtonStates = (CartButtonStates) this.payload;
                    u scope = (u) obj;
                    p composer = (p) obj2;
                    int intValue = (Integer) obj3;
                    return CartIconKt.animatedCartIconContent(this.flags, snapshotState, cartButtonStates, scope, composer, intValue);
                }
        }
    }
}
