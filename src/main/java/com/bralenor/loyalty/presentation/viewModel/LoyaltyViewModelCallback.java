/*
 * Routes the success and failure results of the loyalty view model's requests back into that view
 * model through one Function1 type. Each variant pairs a result handler with the view model
 * captured at construction. invoke() casts the incoming value to the type that handler takes, such
 * as an error, a response, counters or a list, and forwards both. Because one class serves fifteen
 * cases, the variant a caller supplies must match the kind of value later passed to invoke(), or
 * the cast fails.
 */
package com.bralenor.loyalty.presentation.viewModel;

import com.bralenor.domcommons.domain.models.deal.AddDealToCartResponse;
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyAvailabilityCounters;
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyPoints;
import com.bralenor.domnetworksdk.handler.DOMHandlingError;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LoyaltyViewModelCallback implements Function1 {
    // Selects which body invoke() runs.
    public final int variant;
    /**
     * The same view model receives the result whichever variant runs.
     */
    public final LoyaltyViewModel viewModel;

    public LoyaltyViewModelCallback(LoyaltyViewModel loyaltyViewModel, int i) {
        this.variant = i;
        this.viewModel = loyaltyViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            // Most requests have a success and error pair here. Several error-only cases have
            // their success handlers in LoyaltyViewModelScopedCallback or
            // LoyaltyViewModelDeeplinkCallback, which also capture a scope, deal info or deeplink
            // string.
            case 0 -> {
                return LoyaltyViewModel$addDealToCart$1.onSuccess(this.viewModel, (AddDealToCartResponse) obj);
            }
            case 1 -> {
                return LoyaltyViewModel$addDealToCart$1.onError(this.viewModel, (DOMHandlingError) obj);
            }
            case 2 -> {
                return LoyaltyViewModel$executeLoyaltyDealValidations$1.onError(this.viewModel, (DOMHandlingError) obj);
            }
            case 3 -> {
                return LoyaltyViewModel$executeLoyaltyRewardsValidation$1.onError(this.viewModel, (DOMHandlingError) obj);
            }
            case 4 -> {
                return LoyaltyViewModel$generateHandoffCode$1.onError(this.viewModel, (DOMHandlingError) obj);
            }
            case 5 -> {
                return LoyaltyViewModel$getAvailabilityCounters$2.onSuccess(this.viewModel, (LoyaltyAvailabilityCounters) obj);
            }
            case 6 -> {
                return LoyaltyViewModel$getAvailabilityCounters$2.onError(this.viewModel, (DOMHandlingError) obj);
            }
            case 7 -> {
                // The value is cast to a raw List, so its element type is not checked here.
                return LoyaltyViewModel$getLoyaltyDeals$1.onSuccess(this.viewModel, (List) obj);
            }
            case 8 -> {
                return LoyaltyViewModel$getLoyaltyDeals$1.onError(this.viewModel, (DOMHandlingError) obj);
            }
            case 9 -> {
                return LoyaltyViewModel$getLoyaltyPoints$1.onSuccess(this.viewModel, (LoyaltyPoints) obj);
            }
            case 10 -> {
                return LoyaltyViewModel$getLoyaltyPoints$1.onError(this.viewModel, (DOMHandlingError) obj);
            }
            case 11 -> {
                return LoyaltyViewModel$getLoyaltyQuestionsAndAnswers$1.onError(this.viewModel, (DOMHandlingError) obj);
            }
            case 12 -> {
                return LoyaltyViewModel$getLoyaltyRewards$1.onError(this.viewModel, (DOMHandlingError) obj);
            }
            case 13 -> {
                return LoyaltyViewModel$observeLoyaltyAvailabilityCounters$1$1.onCountersUpdated(this.viewModel, (LoyaltyAvailabilityCounters) obj);
            }
            // Variant 14, or any number not listed above, sends the argument to the
            // removeDealFromCart error handler.
            default -> {
                return LoyaltyViewModel$removeDealFromCart$1.onError(this.viewModel, (DOMHandlingError) obj);
            }

        }
    }
}
