/*
 * Supplies the two content bodies of the form's use-other section as three-argument Kotlin
 * functions. The constructor, not an int, chooses which body an instance renders. The data-first
 * constructor sets kind 0 and renders useOtherSectionLayoutContent with a b0 receiver; the
 * innerContent-first constructor sets kind 1 and renders useOtherSectionAnimatedContent with a j0
 * receiver. Both forward data, innerContent and action together with the Composer and int from the
 * call.
 */
package com.bralenor.domservicemethod.view.deliveryaddressform;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.b0;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DeliveryAddressFormUseOtherContentLambda implements Function3 {
    // selects which target this instance forwards to
    public final int kind;
    public final DeliveryAddressFormUseOtherSectionData data;
    public final Function2 innerContent;
    public final DeliveryAddressFormUseOtherSectionAction action;

    /**
     * This constructor fixes kind at 0, so an instance built here always expects a b0 as its first
     * call argument.
     */
    public DeliveryAddressFormUseOtherContentLambda(DeliveryAddressFormUseOtherSectionData deliveryAddressFormUseOtherSectionData, Function2 innerContent, DeliveryAddressFormUseOtherSectionAction deliveryAddressFormUseOtherSectionAction) {
        this.kind = 0;
        this.data = deliveryAddressFormUseOtherSectionData;
        this.innerContent = innerContent;
        this.action = deliveryAddressFormUseOtherSectionAction;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The two targets take the captured values in different orders. Kind 0 passes data,
        // innerContent, action, while kind 1 passes innerContent, data, action, matching the order
        // of the constructor that set it. A null third argument throws NullPointerException on
        // unboxing.
        switch (this.kind) {
            case 0:
                b0 content = (b0) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return DeliveryAddressFormUseOtherSectionKt.useOtherSectionLayoutContent(this.data, this.innerContent, this.action, content, composer, intValue);
            default:
                j0 content2 = (j0) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return DeliveryAddressFormUseOtherSectionKt.useOtherSectionAnimatedContent(this.innerContent, this.data, this.action, content2, composer2, intValue2);
        }
    }

    /**
     * The two constructors differ only in the types of their first two parameters. Swapping the
     * data and innerContent arguments at a call site therefore selects the other body and its j0
     * receiver.
     */
    public DeliveryAddressFormUseOtherContentLambda(Function2 innerContent, DeliveryAddressFormUseOtherSectionData deliveryAddressFormUseOtherSectionData, DeliveryAddressFormUseOtherSectionAction deliveryAddressFormUseOtherSectionAction) {
        this.kind = 1;
        this.innerContent = innerContent;
        this.data = deliveryAddressFormUseOtherSectionData;
        this.action = deliveryAddressFormUseOtherSectionAction;
    }
}
