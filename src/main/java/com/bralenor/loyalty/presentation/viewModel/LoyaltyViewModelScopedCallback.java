/*
 * Delivers the success results of several loyalty view model requests to their handlers, alongside
 * the view model and one extra captured payload. The three-argument constructor stores a c0 with a
 * caller-given variant. The two-argument constructor stores a SelectedDealInfo and fixes the
 * variant at 3. invoke() casts the payload back to the type the variant expects.
 */
package com.bralenor.loyalty.presentation.viewModel;

import com.bralenor.domcommons.domain.models.deal.DealValidationResponse;
import com.bralenor.loyalty.domain.models.GenerateHandoffCodeResponse;
import com.bralenor.loyalty.domain.models.LoyaltyQuestionsAndAnswers;
import com.bralenor.loyalty.domain.models.LoyaltyRewards;
import com.bralenor.loyalty.presentation.data.SelectedDealInfo;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.c0;

public final class LoyaltyViewModelScopedCallback implements Function1 {
    // Selects which body invoke() runs.
    public final int variant;
    public final LoyaltyViewModel viewModel;
    public final Object payload;

    /**
     * Only variants 0 to 2 suit this constructor; any other value reaches the default branch,
     * whose cast of payload to SelectedDealInfo fails.
     */
    public LoyaltyViewModelScopedCallback(c0 scope, LoyaltyViewModel loyaltyViewModel, int i) {
        this.variant = i;
        this.payload = scope;
        this.viewModel = loyaltyViewModel;
    }

    public LoyaltyViewModelScopedCallback(LoyaltyViewModel loyaltyViewModel, SelectedDealInfo selectedDealInfo) {
        this.variant = 3;
        this.viewModel = loyaltyViewModel;
        this.payload = selectedDealInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0 -> {
                // Here the payload precedes the view model in the call, unlike the default branch,
                // where the view model comes first.
                return LoyaltyViewModel$generateHandoffCode$1.onSuccess((c0) this.payload, this.viewModel, (GenerateHandoffCodeResponse) obj);
            }
            case 1 -> {
                return LoyaltyViewModel$getLoyaltyQuestionsAndAnswers$1.onSuccess((c0) this.payload, this.viewModel,
                        (LoyaltyQuestionsAndAnswers) obj);
            }
            case 2 -> {
                return LoyaltyViewModel$getLoyaltyRewards$1.onSuccess((c0) this.payload, this.viewModel, (LoyaltyRewards) obj);
            }

            default -> {
                SelectedDealInfo selectedDealInfo = (SelectedDealInfo) this.payload;
                DealValidationResponse it = (DealValidationResponse) obj;
                return LoyaltyViewModel$executeLoyaltyDealValidations$1.onSuccess(this.viewModel, selectedDealInfo, it);
            }

        }
    }


}
