/*
 * Wraps a controller as a no-argument callback that performs one navigation step. caseIndex, fixed
 * at construction, selects among fourteen targets spread over OrderSettingsNavigationKt,
 * ServiceMethodNavigationKt, BounceBackBottomSheetKt and LoyaltyNavigationKt. Only the controller
 * is captured, so each target works from it alone.
 */
package com.bralenor.domservicemethod.presentation.navigation;

import androidx.navigation.b0;

import com.bralenor.domtracker.presentation.components.bounceback.BounceBackBottomSheetKt;
import com.bralenor.loyalty.presentation.navigation.LoyaltyNavigationKt;

import kotlin.jvm.functions.Function0;

public final class OrderSettingsNavSupplier implements Function0 {
    public final int caseIndex;
    public final b0 navController;

    public OrderSettingsNavSupplier(b0 b0Var, int i7) {
        this.caseIndex = i7;
        this.navController = b0Var;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // The index is a bare integer, so inserting or renumbering a case here changes the action
        // of every caller built with a later index. Indexes 0 to 4 go to order settings, 5 to 10
        // to service method, and 11 and 12 to the bounce back sheet.
        switch (this.caseIndex) {
            case 0:
                return OrderSettingsNavigationKt.popBackStack(this.navController);
            case 1:
                return OrderSettingsNavigationKt.popBackStackToHome(this.navController);
            case 2:
                return OrderSettingsNavigationKt.navigateToEditServiceMethod(this.navController);
            case 3:
                return OrderSettingsNavigationKt.popBackFromAddress(this.navController);
            case 4:
                return OrderSettingsNavigationKt.popBackFromEditMethod(this.navController);
            case 5:
                return ServiceMethodNavigationKt.navigateBackFromDelivery(this.navController);
            case 6:
                return ServiceMethodNavigationKt.navigateBackFromDispatch(this.navController);
            case 7:
                return ServiceMethodNavigationKt.navigateBackFromStoreInfo(this.navController);
            case 8:
                return ServiceMethodNavigationKt.navigateBackFromCarryout(this.navController);
            case 9:
                return ServiceMethodNavigationKt.popToPrevious(this.navController);
            case 10:
                return ServiceMethodNavigationKt.navigateToDispatchForm(this.navController);
            case 11:
                return BounceBackBottomSheetKt.navigateToTermsAndConditions(this.navController);
            case 12:
                // This popBackStack belongs to BounceBackBottomSheetKt, not to the
                // OrderSettingsNavigationKt function of the same name used at index 0.
                return BounceBackBottomSheetKt.popBackStack(this.navController);
            // Index 13 and every unlisted value, negative ones included, open the loyalty flow.
            default:
                return LoyaltyNavigationKt.navigateLoyalty(this.navController);
        }
    }
}
