/*
 * Binds a Function2 and a VehicleInfoFormState to one of eight vehicle-info change handlers. A
 * single-argument callback can then forward its value to VehicleInfoComponentKt together with the
 * captured function and form state.
 */
package com.bralenor.domcheckout.presentation.components;

import com.bralenor.domcheckout.presentation.state.VehicleInfoFormState;
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetOption;

import kotlin.jvm.functions.Function1;

public final class VehicleInfoCallbackLambda implements Function1 {
    /**
     * Values 0 to 6 select explicit handlers. Every other value calls onV2MakeSelected, so the V2
     * make handler has no fixed index of its own.
     */
    public final int caseIndex;
    public final kotlin.jvm.functions.Function2 onSelect;
    public final VehicleInfoFormState state;

    /**
     * Case index last, after the function and the form state.
     */
    public VehicleInfoCallbackLambda(kotlin.jvm.functions.Function2 pVar, VehicleInfoFormState vehicleInfoFormState, int i) {
        this.caseIndex = i;
        this.onSelect = pVar;
        this.state = vehicleInfoFormState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // Cases 0 and 4 expect a String and the rest a SearchViewBottomSheetOption. The
                // wrong type throws ClassCastException at the cast.
                return VehicleInfoComponentKt.onV2ModelChanged(this.onSelect, this.state, (String) obj);
            case 1:
                return VehicleInfoComponentKt.onV2ColorSelected(this.onSelect, this.state, (SearchViewBottomSheetOption) obj);
            case 2:
                return VehicleInfoComponentKt.onV2DropOffSelected(this.onSelect, this.state, (SearchViewBottomSheetOption) obj);
            case 3:
                return VehicleInfoComponentKt.onMakeSelected(this.onSelect, this.state, (SearchViewBottomSheetOption) obj);
            case 4:
                return VehicleInfoComponentKt.onModelChanged(this.onSelect, this.state, (String) obj);
            case 5:
                return VehicleInfoComponentKt.onColorSelected(this.onSelect, this.state, (SearchViewBottomSheetOption) obj);
            case 6:
                return VehicleInfoComponentKt.onDropOffLocationSelected(this.onSelect, this.state, (SearchViewBottomSheetOption) obj);
            default:
                return VehicleInfoComponentKt.onV2MakeSelected(this.onSelect, this.state, (SearchViewBottomSheetOption) obj);
        }
    }
}
