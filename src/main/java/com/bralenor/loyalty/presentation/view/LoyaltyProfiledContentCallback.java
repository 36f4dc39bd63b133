/*
 * Wraps five unrelated single-argument handlers behind one Kotlin function type, using a single
 * untyped target whose meaning changes by variant. invoke() casts target and its argument to the
 * types the chosen handler needs, so each variant must be paired with a matching target or a
 * ClassCastException follows.
 */
package com.bralenor.loyalty.presentation.view;

import androidx.compose.runtime.a1;
import androidx.compose.runtime.b1;
import androidx.compose.ui.semantics.c0;

import com.bralenor.loyalty.presentation.data.LoyaltyProfiledActions;
import com.bralenor.loyalty.presentation.data.LoyaltyViewModels;
import com.bralenor.loyalty.presentation.viewModel.LoyaltyEvent;
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsPerkUiModel;

import kotlin.jvm.functions.Function1;

public final class LoyaltyProfiledContentCallback implements Function1 {
    // Selects which body invoke() runs.
    public final int variant;
    /**
     * Holds b1 for variant 0, a1 for 1, LoyaltyProfiledActions for 2, String for 3 and
     * LoyaltyViewModels for any other value.
     */
    public final Object target;

    public LoyaltyProfiledContentCallback(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0 -> {
                return LoyaltyProfiledContentKt.setShowQuestionsAndAnswers((b1) this.target, (Boolean) obj);
            }
            case 1 -> {

                return LoyaltyProfiledContentKt.setSelectedTabIndex((a1) this.target, (Integer) obj);
            }
            case 2 -> {

                return LoyaltyProfiledContentKt.onWorldCupClick((LoyaltyProfiledActions) this.target, (LoyaltyDealsPerkUiModel.WorldCup) obj);
            }
            // Argument order is swapped here: the invoke argument goes first and the captured
            // string second.
            case 3 -> {
                String str = (String) this.target;
                return LoyaltyViewKt.setContentDescription((c0) obj, str);
            }
            default -> {

                return LoyaltyViewKt.onViewModelEvent((LoyaltyViewModels) this.target, (LoyaltyEvent) obj);
            }

        }
    }


}
