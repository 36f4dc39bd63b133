/*
 * Adapts two single-argument callbacks to Kotlin's Function1. The constructor stores a captured
 * object and a selector. invoke then casts the captured object and its argument to the types the
 * chosen body needs before it delegates.
 */
package com.bralenor.domservicemethod.view;

import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetOption;
import com.bralenor.domservicemethod.data.choosedispatchtype.DispatchTypeEvent;
import com.bralenor.domservicemethod.presentation.viewModel.ChooseDispatchTypeViewModel;

import kotlin.jvm.functions.Function1;

public final class AddressTypeOptionHandler implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int lambdaId;
    public final Object target;

    public AddressTypeOptionHandler(Object obj, int i) {
        this.lambdaId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                return AddressTypePickerKt.invokeOptionSelected((Function1) this.target, (SearchViewBottomSheetOption) obj);
            // Every selector other than 0 lands here, so target must be a
            // ChooseDispatchTypeViewModel or the cast throws ClassCastException.
            default:
                return ChooseDispatchTypeViewKt.dispatchEventToModel((ChooseDispatchTypeViewModel) this.target, (DispatchTypeEvent) obj);
        }
    }
}
