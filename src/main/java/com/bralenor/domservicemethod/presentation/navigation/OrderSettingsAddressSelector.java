/*
 * Binds three b1 values to a one-argument callback so that one event can be handed to a handler
 * along with all three. caseIndex picks one of seven handlers across OrderSettingsNavigationKt,
 * ServiceMethodNavigationKt and SearchCarryoutStoreViewKt. The same three values are always passed
 * in the same order, so the handler decides how each is used.
 */
package com.bralenor.domservicemethod.presentation.navigation;

import androidx.compose.runtime.b1;

import com.bralenor.domcommons.domain.models.AddressType;
import com.bralenor.domservicemethod.view.searchcarryoutstore.SearchCarryoutStoreViewKt;

import kotlin.jvm.functions.Function1;

public final class OrderSettingsAddressSelector implements Function1 {
    public final int caseIndex;
    public final b1 firstState;
    public final b1 secondState;
    public final b1 thirdState;

    public OrderSettingsAddressSelector(b1 snapshotState, b1 snapshotState2, b1 snapshotState3, int i7) {
        this.caseIndex = i7;
        this.firstState = snapshotState;
        this.secondState = snapshotState2;
        this.thirdState = snapshotState3;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // Cases 0 to 3 cast the argument to AddressType, while 4 and above cast it to String. A
        // caller must pass the type that matches the index the instance was built with, or the
        // cast throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return OrderSettingsNavigationKt.onAddressTypeChanged(this.firstState, this.secondState, this.thirdState, (AddressType) obj);
            case 1:
                return OrderSettingsNavigationKt.onAddressTypeSelected(this.firstState, this.secondState, this.thirdState, (AddressType) obj);
            case 2:
                return ServiceMethodNavigationKt.updateAddressType(this.firstState, this.secondState, this.thirdState, (AddressType) obj);
            case 3:
                return ServiceMethodNavigationKt.selectAddressType(this.firstState, this.secondState, this.thirdState, (AddressType) obj);
            case 4:
                return SearchCarryoutStoreViewKt.onCityTextChanged(this.firstState, this.secondState, this.thirdState, (String) obj);
            case 5:
                return SearchCarryoutStoreViewKt.onStateTextUpdated(this.firstState, this.secondState, this.thirdState, (String) obj);
            // Any index of 6 or more, and any negative index, reaches this zip code handler.
            default:
                return SearchCarryoutStoreViewKt.onZipCodeTextChanged(this.firstState, this.secondState, this.thirdState, (String) obj);
        }
    }
}
