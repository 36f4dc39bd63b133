/*
 * Captures a controller and a search string so that a SearchCarryoutStoreFormData result can
 * trigger navigation toward the carryout store chooser. caseIndex picks one of two
 * ServiceMethodNavigationKt entry points.
 */
package com.bralenor.domservicemethod.presentation.navigation;

import androidx.navigation.b0;

import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreFormData;

import kotlin.jvm.functions.Function1;

public final class OrderSettingsSearchFormFunction implements Function1 {
    public final int caseIndex;
    public final b0 navController;

    public OrderSettingsSearchFormFunction(b0 b0Var, String str, int i7) {
        this.caseIndex = i7;
        this.navController = b0Var;
        this.searchText = str;
    }

    public final String searchText;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // The argument is cast without a null check, so a null passes through to the
                // target, while a value of another type throws ClassCastException.
                return ServiceMethodNavigationKt.navigateToChooseCarryoutWithData(this.navController, this.searchText, (SearchCarryoutStoreFormData) obj);
            default:
                return ServiceMethodNavigationKt.navigateToChooseCarryout(this.navController, this.searchText, (SearchCarryoutStoreFormData) obj);
        }
    }
}
