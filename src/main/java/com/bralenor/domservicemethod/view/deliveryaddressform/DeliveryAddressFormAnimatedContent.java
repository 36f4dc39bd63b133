/*
 * Supplies two animated-content bodies of the delivery address form as three-argument Kotlin
 * functions that share one set of captured values: a callback, an a1 and a b1. Kind 0 renders
 * formAnimatedContent and any other kind renders formSecondAnimatedContent. Both receive the
 * captured values first and then the j0, Composer and int from the call.
 */
package com.bralenor.domservicemethod.view.deliveryaddressform;

import androidx.compose.animation.j0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.a1;
import androidx.compose.runtime.b1;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DeliveryAddressFormAnimatedContent implements Function3 {
    // selects which target this instance forwards to
    public final int kind;
    public final Function1 callback;
    public final a1 intState;
    public final b1 state;

    /**
     * The int comes last and only chooses the body. The callback and both states are handed to
     * whichever target is chosen, in this order.
     */
    public DeliveryAddressFormAnimatedContent(Function1 callback, a1 intState, b1 state, int i) {
        this.kind = i;
        this.callback = callback;
        this.intState = intState;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each branch repeats the same casts, so the two targets differ only in the function
        // called. A non-j0 first argument throws ClassCastException, and a null third argument
        // throws NullPointerException on unboxing.
        switch (this.kind) {
            case 0:
                j0 content = (j0) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return DeliveryAddressFormViewKt.formAnimatedContent(this.callback, this.intState, this.state, content, composer, intValue);
            default:
                j0 content2 = (j0) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return DeliveryAddressFormViewKt.formSecondAnimatedContent(this.callback, this.intState, this.state, content2, composer2, intValue2);
        }
    }
}
