/*
 * Wraps one captured object as a single-argument callback for the carryout-store screen. Selector
 * 0 casts it to the screen's view model and passes the k0 argument to
 * createClearActionStateDisposable. Any other selector casts it to the action type and forwards
 * the StoreUiModel argument to onStoreClicked.
 */
package com.bralenor.domservicemethod.view.choosecarryoutstore;

import androidx.compose.runtime.k0;

import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreViewAction;
import com.bralenor.domservicemethod.data.models.StoreUiModel;
import com.bralenor.domservicemethod.presentation.viewModel.ChooseCarryoutStoreViewModel;

import kotlin.jvm.functions.Function1;

public final class StoreSelectionHandler implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int lambdaId;
    public final Object target;

    public StoreSelectionHandler(Object obj, int i) {
        this.lambdaId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                return ChooseCarryoutStoreViewKt.createClearActionStateDisposable((ChooseCarryoutStoreViewModel) this.target, (k0) obj);
            default:
                return ChooseCarryoutStoreViewKt.onStoreClicked((ChooseCarryoutStoreViewAction) this.target, (StoreUiModel) obj);
        }
    }
}
