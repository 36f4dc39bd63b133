/*
 * Captures everything needed to call one of two vehicle-information composables, V2 or first
 * version, as a two-argument Kotlin function. That is a modifier, the form state, a Function2, a
 * Function1, the vehicle options and two ints. invoke casts the first argument to Composer and
 * unboxes the second, appending both after the captured values in the order they were given.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bralenor.domcheckout.domain.model.vehicle.VehicleOptions;
import com.bralenor.domcheckout.presentation.state.VehicleInfoFormState;

import kotlin.jvm.functions.Function1;

public final class VehicleInfoContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * 0 selects callCreateVehicleInformationV2 and any other value selects
     * callVehicleInfoComponent.
     */
    public final int caseIndex;
    public final Modifier modifier;
    public final VehicleInfoFormState state;
    public final kotlin.jvm.functions.Function2 onSelect;
    public final Function1 onChange;
    public final VehicleOptions options;
    public final int firstValue;
    public final int secondValue;

    /**
     * The two ints are forwarded unchanged just before the Composer. The case index follows them
     * as the last argument.
     */
    public VehicleInfoContentLambda(Modifier modifier, VehicleInfoFormState vehicleInfoFormState, kotlin.jvm.functions.Function2 pVar, Function1 function1, VehicleOptions vehicleOptions, int i, int i2, int i3) {
        this.caseIndex = i3;
        this.modifier = modifier;
        this.state = vehicleInfoFormState;
        this.onSelect = pVar;
        this.onChange = function1;
        this.options = vehicleOptions;
        this.firstValue = i;
        this.secondValue = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                return VehicleInfoComponentKt.callCreateVehicleInformationV2(this.modifier, this.state, this.onSelect, this.onChange, this.options, this.firstValue, this.secondValue, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return VehicleInfoComponentKt.callVehicleInfoComponent(this.modifier, this.state, this.onSelect, this.onChange, this.options, this.firstValue, this.secondValue, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
