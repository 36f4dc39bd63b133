/*
 * Exposes ConfirmDeliveryAddressViewKt.handleStringPair as a stateless two-argument Kotlin
 * function. Each argument must be a String or null, because anything else fails the cast.
 */
package com.bralenor.domservicemethod.view.confirmdeliveryaddress;

import kotlin.jvm.functions.Function2;

public final class ConfirmDeliveryAddressStringPairLambda implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ConfirmDeliveryAddressViewKt.handleStringPair((String) obj, (String) obj2);
    }
}
