/*
 * Lets deeplink-driven request results come back to the loyalty view model through a Function1,
 * carrying the deeplink string captured at construction. Every variant calls its handler with the
 * view model, that string and the cast invoke argument, in that order. Only the argument type
 * changes: a deal validation response or error, a rewards validation response, or a next step.
 */
package com.bralenor.loyalty.presentation.viewModel;

import com.bralenor.domcommons.domain.models.deal.DealValidationResponse;
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyRewardsValidationResponse;
import com.bralenor.domnetworksdk.handler.DOMHandlingError;
import com.bralenor.loyalty.domain.models.LoyaltyNextStep;

import kotlin.jvm.functions.Function1;

public final class LoyaltyViewModelDeeplinkCallback implements Function1 {
    /**
     * Stored as given and passed to every handler; a null here is forwarded without a check.
     */
    public final String deeplink;
    public final LoyaltyViewModel viewModel;
    // Selects which body invoke() runs.
    public final int variant;

    /**
     * Unlike the field declaration order, the constructor takes the view model, then the deeplink,
     * then the variant.
     */
    public LoyaltyViewModelDeeplinkCallback(LoyaltyViewModel loyaltyViewModel, String str, int i) {
        this.variant = i;
        this.viewModel = loyaltyViewModel;
        this.deeplink = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0 -> {
                String str = this.deeplink;
                DealValidationResponse it = (DealValidationResponse) obj;
                return LoyaltyViewModel$executeLoyaltyDeeplinkDealValidations$1.onSuccess(this.viewModel, str, it);
            }
            case 1 -> {
                String str = this.deeplink;
                DOMHandlingError it = (DOMHandlingError) obj;
                return LoyaltyViewModel$executeLoyaltyDeeplinkDealValidations$1.onError(this.viewModel, str, it);
            }
            case 2 -> {

                String str = this.deeplink;
                LoyaltyRewardsValidationResponse it = (LoyaltyRewardsValidationResponse) obj;
                return LoyaltyViewModel$executeLoyaltyRewardsValidation$1.onSuccess(this.viewModel, str, it);
            }
            default -> {

                String str = this.deeplink;
                LoyaltyNextStep it = (LoyaltyNextStep) obj;
                return LoyaltyViewModel$handleToLoyaltyNextStep$1.onNextStep(this.viewModel, str, it);
            }

        }
    }


}
