/*
 * Captures a controller and a DispatchType so that a chosen StoreUiModel can open the store info
 * screen. caseIndex 0 uses navigateToStoreInfo in OrderSettingsNavigationKt, and every other value
 * uses the ServiceMethodNavigationKt function of the same name.
 */
package com.bralenor.domservicemethod.presentation.navigation;

import androidx.navigation.b0;

import com.bralenor.domcommons.domain.models.DispatchType;
import com.bralenor.domservicemethod.data.models.StoreUiModel;

import kotlin.jvm.functions.Function1;

public final class OrderSettingsStoreFunction implements Function1 {
    public final int caseIndex;
    public final b0 navController;

    public OrderSettingsStoreFunction(b0 b0Var, DispatchType dispatchType, int i7) {
        this.caseIndex = i7;
        this.navController = b0Var;
        this.dispatchType = dispatchType;
    }

    public final DispatchType dispatchType;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // The cast leaves null as null, so the target receives a missing store as it is,
                // while a value of another type throws ClassCastException.
                return OrderSettingsNavigationKt.navigateToStoreInfo(this.navController, this.dispatchType, (StoreUiModel) obj);
            default:
                return ServiceMethodNavigationKt.navigateToStoreInfo(this.navController, this.dispatchType, (StoreUiModel) obj);
        }
    }
}
