/*
 * Adapts five-argument callbacks for the loyalty deals section: three selectors render a deal card
 * and the remaining one handles product selection. The captured target changes meaning with the
 * selector. A maintainer adding a case must make sure the constructor argument matches the type
 * the new branch casts it to.
 */
package com.bralenor.loyalty.presentation.components.loyaltyDeals;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.b0;

import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardAction;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardState;
import com.bralenor.domproduct.presentation.data.product.ProductListViewData;
import com.bralenor.domproduct.presentation.navigation.ProductNavigationKt;
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsUiModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

public final class LoyaltyDealsSectionInvoker implements Function5 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int callSwitch;
    /**
     * Holds a Modifier for selectors 0 to 2 and a b0 for every other selector; a mismatch surfaces
     * only as a ClassCastException when invoke runs.
     */
    public final Object target;

    public LoyaltyDealsSectionInvoker(Object target, int callSwitch) {
        this.callSwitch = callSwitch;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        // The card branches cast arg1 to arg3 to the deal model, card action and card state, cast
        // arg4 to the Composer and unbox arg5. The default branch instead passes a Boolean, two
        // Strings, a product list and a Function0 to onProductSelected.
        switch (this.callSwitch) {
            case 0: {
                Modifier modifier = (Modifier) this.target;
                return LoyaltyDealsSectionKt.invokeDefaultCard(modifier, (LoyaltyDealsUiModel) arg1, (LoyaltyDealsCardAction) arg2, (LoyaltyDealsCardState) arg3, (Composer) arg4, ((Integer) arg5).intValue());
            }
            case 1: {
                Modifier modifier = (Modifier) this.target;
                return LoyaltyDealsSectionKt.invokeMemberExclusiveCard(modifier, (LoyaltyDealsUiModel) arg1, (LoyaltyDealsCardAction) arg2, (LoyaltyDealsCardState) arg3, (Composer) arg4, ((Integer) arg5).intValue());
            }
            case 2: {
                Modifier modifier = (Modifier) this.target;
                return LoyaltyDealsSectionKt.invokeDropsCard(modifier, (LoyaltyDealsUiModel) arg1, (LoyaltyDealsCardAction) arg2, (LoyaltyDealsCardState) arg3, (Composer) arg4, ((Integer) arg5).intValue());
            }
            default: {
                b0 navController = (b0) this.target;
                return ProductNavigationKt.onProductSelected(navController, (Boolean) arg1, (String) arg2, (String) arg3, (ProductListViewData) arg4, (Function0) arg5);
            }
        }
    }
}
