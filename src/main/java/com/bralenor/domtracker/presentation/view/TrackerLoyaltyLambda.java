/*
 * Stores four untyped objects and reinterprets them according to the variant when invoked, so one
 * class can restart a tracker page section, a loyalty deals perk card or the loyalty view. What
 * first through fourth mean depends entirely on the variant chosen at construction; the casts in
 * invoke are the only place that meaning is fixed.
 */
package com.bralenor.domtracker.presentation.view;

import androidx.compose.ui.s;

import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions;
import com.bralenor.domtracker.presentation.state.TrackerViewPageUIState;
import com.bralenor.loyalty.actions.DOMLoyaltyExternalActions;
import com.bralenor.loyalty.presentation.components.loyaltyPerks.LoyaltyPerksSectionKt;
import com.bralenor.loyalty.presentation.data.LoyaltyPerksActions;
import com.bralenor.loyalty.presentation.data.LoyaltyPerksData;
import com.bralenor.loyalty.presentation.data.LoyaltyViewAction;
import com.bralenor.loyalty.presentation.data.LoyaltyViewModels;
import com.bralenor.loyalty.presentation.view.LoyaltyViewData;
import com.bralenor.loyalty.presentation.view.LoyaltyViewKt;
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsPerkUiModel;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TrackerLoyaltyLambda implements Function2 {
    public final int variant;
    /**
     * Typed as Object because each variant expects a different type in this slot; the casts in
     * invoke give the expected type per variant.
     */
    public final Object first;
    public final int changed;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Nothing is checked here; a mismatch between the objects and the variant only shows later, as
     * a ClassCastException when invoke runs.
     */
    public TrackerLoyaltyLambda(Object first, Object second, Object third, Object fourth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Example: with variant 1, first must be an s and second a LoyaltyDealsPerkUiModel;
        // tracker page objects with variant 1 compile but throw on the first cast. Null fields
        // pass every cast and reach the target unchecked.
        switch (this.variant) {
            case 0:
                return TrackerViewPageKt.restartTrackerPageSection((TrackerViewPageUIState) this.first, (TrackerViewPageState) this.second, (TrackerViewPageAction) this.third, (TrackerThemeOptions) this.fourth, this.changed, composer, intValue);
            case 1:
                return LoyaltyPerksSectionKt.restartDealsPerkCard((s) this.first, (LoyaltyDealsPerkUiModel) this.second, (LoyaltyPerksData) this.third, (LoyaltyPerksActions) this.fourth, this.changed, composer, intValue);
            default:
                return LoyaltyViewKt.restartLoyaltyView((LoyaltyViewModels) this.first, (LoyaltyViewAction) this.second, (LoyaltyViewData) this.third, (DOMLoyaltyExternalActions) this.fourth, this.changed, composer, intValue);
        }
    }
}
