/*
 * Packs six stateless one-argument targets into one Kotlin function class, selected by kind. They
 * are a Long handler, applySemantics on a c0, a z0 text-action handler, a Boolean handler and two
 * String handlers.
 */
package com.bralenor.domservicemethod.view.confirmdeliveryaddress;

import androidx.compose.foundation.text.z0;
import androidx.compose.ui.semantics.c0;

import kotlin.jvm.functions.Function1;

public final class ConfirmDeliveryAddressSwitchFunction implements Function1 {
    // selects which target this instance forwards to
    public final int kind;

    public ConfirmDeliveryAddressSwitchFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 to 4 each pick one target. Kind 5 and every value outside 0..4, negatives
        // included, fall through to handleOtherStringValue.
        switch (this.kind) {
            case 0:
                // Kind 0 calls into a nested class of ConfirmDeliveryAddressViewKt rather than the
                // file class itself. The Long stays boxed, so null is passed on.
                return ConfirmDeliveryAddressViewKt$ConfirmDeliveryAddressView$4$1$1.handleLongValue((Long) obj);
            case 1:
                return ConfirmDeliveryAddressViewKt.applySemantics((c0) obj);
            case 2:
                return ConfirmDeliveryAddressViewKt.handleTextAction((z0) obj);
            case 3:
                return ConfirmDeliveryAddressViewKt.handleBoolean((Boolean) obj);
            case 4:
                return ConfirmDeliveryAddressViewKt.handleStringValue((String) obj);
            default:
                return ConfirmDeliveryAddressViewKt.handleOtherStringValue((String) obj);
        }
    }
}
