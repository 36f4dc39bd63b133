/*
 * Captures a controller and a DispatchType, then forwards a String and a Boolean to one of two
 * store-info navigation functions. Index 0 uses OrderSettingsNavigationKt and every other index
 * uses ServiceMethodNavigationKt.
 */
package com.bralenor.domservicemethod.presentation.navigation;

import androidx.navigation.b0;

import com.bralenor.domcommons.domain.models.DispatchType;

import kotlin.jvm.functions.Function2;

public final class OrderSettingsSearchFunction implements Function2 {
    public final int caseIndex;
    public final b0 navController;

    public OrderSettingsSearchFunction(b0 b0Var, DispatchType dispatchType, int i7) {
        this.caseIndex = i7;
        this.navController = b0Var;
        this.dispatchType = dispatchType;
    }

    public final DispatchType dispatchType;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                // The second argument stays a nullable Boolean in both branches, so null reaches
                // the target unchanged rather than failing on unboxing.
                return OrderSettingsNavigationKt.navigateToStoreInfoWithStatus(this.navController, this.dispatchType, (String) obj, (Boolean) obj2);
            default:
                return ServiceMethodNavigationKt.navigateToShowStoreInfo(this.navController, this.dispatchType, (String) obj, (Boolean) obj2);
        }
    }
}
