/*
 * Maps one of two mutation results without captured state. Variant 0 casts to
 * UpdateProductQuantityMutation.Data and uses the remove-item-from-deal mapping; any other value
 * casts to QuickAddProductsMutation.Data and calls
 * AddDealWithProductsUseCaseImpl.quickAddSucceeded.
 */
package com.bralenor.domdeals.domain.usecase;

import com.bralenor.domnetworksdk.graphql.model.QuickAddProductsMutation;
import com.bralenor.domnetworksdk.graphql.model.UpdateProductQuantityMutation;

import kotlin.jvm.functions.Function1;

public final class DealsUseCaseResultMapper implements Function1 {
    // Selects which response mapping this lambda forwards to.
    public final int variant;

    /**
     * Only the variant is stored, so instances differ by nothing else.
     */
    public DealsUseCaseResultMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object data) {
        switch (this.variant) {
            case 0:
                return RemoveItemFromDealUseCaseImpl$execute$2.mapUpdateProductQuantityResult((UpdateProductQuantityMutation.Data) data);
            default:
                return AddDealWithProductsUseCaseImpl.quickAddSucceeded((QuickAddProductsMutation.Data) data);
        }
    }
}
