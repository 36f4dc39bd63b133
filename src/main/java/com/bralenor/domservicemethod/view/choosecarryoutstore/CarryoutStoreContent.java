/*
 * Supplies the two result-state item bodies for the carryout-store list. Each receives the
 * captured view data and view action plus the three composable arguments. Selector 0 calls
 * errorResultsItem, and any other selector calls showingResultsItem.
 */
package com.bralenor.domservicemethod.view.choosecarryoutstore;

import androidx.compose.foundation.lazy.b;
import androidx.compose.runtime.Composer;

import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreViewAction;
import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreViewData;

import kotlin.jvm.functions.Function3;

public final class CarryoutStoreContent implements Function3 {
    // Selects which lambda body invoke() runs.
    public final int lambdaId;
    public final ChooseCarryoutStoreViewAction action;
    public final ChooseCarryoutStoreViewData data;

    /**
     * The constructor takes data before action, and invoke passes them to both targets in that
     * same order. The fields are declared the other way round, which has no effect on the call
     * order.
     */
    public CarryoutStoreContent(ChooseCarryoutStoreViewData chooseCarryoutStoreViewData, ChooseCarryoutStoreViewAction chooseCarryoutStoreViewAction, int i) {
        this.lambdaId = i;
        this.data = chooseCarryoutStoreViewData;
        this.action = chooseCarryoutStoreViewAction;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.lambdaId) {
            case 0:
                return ChooseCarryoutStoreViewKt.errorResultsItem(this.data, this.action, (b) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ChooseCarryoutStoreViewKt.showingResultsItem(this.data, this.action, (b) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
