/*
 * Routes the results of a featured-deal flow back into CategoryListViewModel through a single
 * Function1 whose behaviour is chosen by the integer kind given at construction. Kind 0 hands a
 * DealValidationResponse and kind 1 a DOMHandlingError to the onFeaturedDealClicked helpers. Every
 * other kind hands a RemoveConflictingDealsFromCartResponse to the removeFeaturedDealFromCart
 * helper. Each call also passes the stored view model and deal id, and invoke returns whatever the
 * helper returns.
 */
package com.bralenor.domproduct.presentation.viewmodel.category;

import com.bralenor.domcommons.data.deal.RemoveConflictingDealsFromCartResponse;
import com.bralenor.domcommons.domain.models.deal.DealValidationResponse;
import com.bralenor.domnetworksdk.handler.DOMHandlingError;

import kotlin.jvm.functions.Function1;

public final class FeaturedDealHandler implements Function1 {
    /**
     * Chosen by the caller and never changed afterwards; it fixes both the helper that runs and
     * the type the invoke argument must have.
     */
    public final int kind;
    public final CategoryListViewModel viewModel;
    public final String dealId;

    public FeaturedDealHandler(
            CategoryListViewModel categoryListViewModel, String str, int i) {
        this.kind = i;
        this.viewModel = categoryListViewModel;
        this.dealId = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CategoryListViewModel$onFeaturedDealClicked$3.handleValidationResponse(
                        this.viewModel,
                        this.dealId,
                        (DealValidationResponse) obj);
            case 1:
                return CategoryListViewModel$onFeaturedDealClicked$3.handleValidationError(
                        this.viewModel,
                        this.dealId,
                        (DOMHandlingError) obj);
            // Catches every kind other than 0 and 1, so kind 2 and kind 9 behave the same; an
            // argument of another type fails the cast with ClassCastException.
            default:
                return CategoryListViewModel$removeFeaturedDealFromCart$1.handleRemoveResponse(
                        this.viewModel,
                        this.dealId,
                        (RemoveConflictingDealsFromCartResponse) obj);
        }
    }
}
