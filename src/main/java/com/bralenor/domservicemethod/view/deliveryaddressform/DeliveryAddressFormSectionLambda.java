/*
 * Builds one-argument Kotlin functions that handle a SearchViewBottomSheetOption chosen for one of
 * three delivery address form fields. Each instance captures a b1, a
 * DeliveryAddressFormSectionData and a DeliveryAddressFormSectionAction, and kind 0, 1 or another
 * value selects the first, second or third field's select function. Whichever constructor built
 * the instance, every target receives state, action, data and the option, in that order.
 */
package com.bralenor.domservicemethod.view.deliveryaddressform;

import androidx.compose.runtime.b1;

import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetOption;
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormSectionAction;
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormSectionData;

import kotlin.jvm.functions.Function1;

public final class DeliveryAddressFormSectionLambda implements Function1 {
    // selects which target this instance forwards to
    public final int kind;
    public final b1 state;
    public final DeliveryAddressFormSectionData data;
    public final DeliveryAddressFormSectionAction action;

    /**
     * In this general constructor the int picks the field and data comes before action.
     */
    public DeliveryAddressFormSectionLambda(b1 state, DeliveryAddressFormSectionData deliveryAddressFormSectionData, DeliveryAddressFormSectionAction deliveryAddressFormSectionAction, int i) {
        this.kind = i;
        this.state = state;
        this.data = deliveryAddressFormSectionData;
        this.action = deliveryAddressFormSectionAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 pick the first two fields. Kind 2 and every other value fall through to
        // the third. A non-option argument throws ClassCastException, while null passes through.
        switch (this.kind) {
            case 0:
                SearchViewBottomSheetOption selectedOption = (SearchViewBottomSheetOption) obj;
                return DeliveryAddressFormSectionKt.selectFirstFieldOption(this.state, this.action, this.data, selectedOption);
            case 1:
                SearchViewBottomSheetOption selectedOption2 = (SearchViewBottomSheetOption) obj;
                return DeliveryAddressFormSectionKt.selectSecondFieldOption(this.state, this.action, this.data, selectedOption2);
            default:
                SearchViewBottomSheetOption selectedOption3 = (SearchViewBottomSheetOption) obj;
                return DeliveryAddressFormSectionKt.selectThirdFieldOption(this.state, this.action, this.data, selectedOption3);
        }
    }

    /**
     * This shortcut for the third field fixes kind at 2 and takes action before data, the reverse
     * of the other constructor. Both constructors store into the same named fields, so the
     * argument order has no effect on what invoke passes.
     */
    public DeliveryAddressFormSectionLambda(b1 state, DeliveryAddressFormSectionAction deliveryAddressFormSectionAction, DeliveryAddressFormSectionData deliveryAddressFormSectionData) {
        this.kind = 2;
        this.state = state;
        this.action = deliveryAddressFormSectionAction;
        this.data = deliveryAddressFormSectionData;
    }
}
