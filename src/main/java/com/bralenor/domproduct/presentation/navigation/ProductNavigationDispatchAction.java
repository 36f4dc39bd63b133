/*
 * Packs six one-argument callbacks into a single Function1. The constructor fixes a case number
 * with a b0 and a b1, and invoke casts its argument to the type that case expects, then forwards
 * all three values to a top-level function. Cases 0 to 2 take a ToastData and cases 3 and 4 take a
 * DeliveryAddressFullAddressData. Any other number takes a StoreUiModel.
 */
package com.bralenor.domproduct.presentation.navigation;

import androidx.compose.runtime.b1;
import androidx.navigation.b0;

import com.bralenor.dompiecraftdsm.components.toast.ToastData;
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFullAddressData;
import com.bralenor.domservicemethod.data.models.StoreUiModel;
import com.bralenor.domservicemethod.presentation.navigation.OrderSettingsNavigationKt;
import com.bralenor.domservicemethod.presentation.navigation.ServiceMethodNavigationKt;

import kotlin.jvm.functions.Function1;

public final class ProductNavigationDispatchAction implements Function1 {
    public final b0 navController;
    public final b1 state;
    public final int caseId;

    /**
     * The two constructors fill the same fields and differ only in parameter order, so callers may
     * pass b0 and b1 either way round.
     */
    public ProductNavigationDispatchAction(b0 navController, b1 state, int i) {
        this.caseId = i;
        this.navController = navController;
        this.state = state;
    }

    public ProductNavigationDispatchAction(b1 state, b0 navController, int i) {
        this.caseId = i;
        this.state = state;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // The number chosen at construction decides the target. An argument of the wrong type for
        // that case throws ClassCastException at the cast.
        switch (this.caseId) {
            case 0:
                return ProductNavigationKt.onFirstToast(this.state, this.navController, (ToastData) p1);
            case 1:
                return ProductNavigationKt.onSecondToast(this.state, this.navController, (ToastData) p1);
            case 2:
                return ProductNavigationKt.onThirdToast(this.state, this.navController, (ToastData) p1);
            case 3:
                return OrderSettingsNavigationKt.onFullAddress(this.navController, this.state, (DeliveryAddressFullAddressData) p1);
            case 4:
                return ServiceMethodNavigationKt.onFullAddress(this.navController, this.state, (DeliveryAddressFullAddressData) p1);
            // Every number outside 0 to 4, negatives included, lands here.
            default:
                return ServiceMethodNavigationKt.onStoreSelected(this.navController, this.state, (StoreUiModel) p1);
        }
    }
}
