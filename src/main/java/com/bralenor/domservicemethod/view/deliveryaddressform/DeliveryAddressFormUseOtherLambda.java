/*
 * Wraps a DeliveryAddressFormUseOtherSectionAction as a one-argument Kotlin function for String
 * input. Kind 0 forwards the input to handleUseOtherInput and any other kind forwards it to
 * handleUseOtherSecondInput, with the action first.
 */
package com.bralenor.domservicemethod.view.deliveryaddressform;

import kotlin.jvm.functions.Function1;

public final class DeliveryAddressFormUseOtherLambda implements Function1 {
    // selects which target this instance forwards to
    public final int kind;
    public final DeliveryAddressFormUseOtherSectionAction action;

    public DeliveryAddressFormUseOtherLambda(DeliveryAddressFormUseOtherSectionAction deliveryAddressFormUseOtherSectionAction, int i) {
        this.kind = i;
        this.action = deliveryAddressFormUseOtherSectionAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both branches cast to String, which lets null through, so null input reaches whichever
        // handler kind selects. A non-String argument throws ClassCastException.
        switch (this.kind) {
            case 0:
                String it2 = (String) obj;
                return DeliveryAddressFormUseOtherSectionKt.handleUseOtherInput(this.action, it2);
            default:
                String it3 = (String) obj;
                return DeliveryAddressFormUseOtherSectionKt.handleUseOtherSecondInput(this.action, it3);
        }
    }
}
