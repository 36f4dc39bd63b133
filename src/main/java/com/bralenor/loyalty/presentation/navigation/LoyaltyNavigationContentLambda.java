/*
 * Packages a composable call with its captured arguments so that it can run later as a
 * two-argument function of a Composer and an int. The constructor stores four object slots and two
 * int flags. invoke() casts the slots to the parameter types of the render function the variant
 * picks, and passes the caller's Composer and int through unchanged.
 */
package com.bralenor.loyalty.presentation.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.b0;

import com.bralenor.dompiecraftdsm.components.rewardsPointsColumn.RewardsPointsColumnAction;
import com.bralenor.dompiecraftdsm.components.rewardsPointsColumn.RewardsPointsColumnData;
import com.bralenor.dompiecraftdsm.components.rewardsPointsColumn.RewardsPointsColumnKt;
import com.bralenor.dompiecraftdsm.components.rewardsPointsColumn.RewardsPointsColumnState;
import com.bralenor.loyalty.presentation.data.LoyaltyNavigationAction;

import kotlin.jvm.functions.Function2;

public final class LoyaltyNavigationContentLambda implements Function2 {
    // Selects which body invoke() runs.
    public final int variant;
    public final Object target;
    public final Object payload;
    public final Object navController;
    public final Object route;
    /**
     * Passed unchanged as the fifth argument of whichever render function runs; its meaning is
     * defined there.
     */
    public final int changedBits;
    /**
     * Passed unchanged as the sixth argument of whichever render function runs.
     */
    public final int defaultBits;

    /**
     * Argument order differs from field order: the three ints arrive as changedBits, defaultBits,
     * then variant last.
     */
    public LoyaltyNavigationContentLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2, int i3) {
        this.variant = i3;
        this.target = obj;
        this.payload = obj2;

        this.navController = obj3;
        this.route = obj4;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0 -> {
                return LoyaltyNavigationKt.renderNavigation(
                    (LoyaltyNavigationViewModels) this.target,
                    (LoyaltyNavigationAction) this.payload,
                    (b0) this.navController,
                    (String) this.route,
                    this.changedBits,
                    this.defaultBits,
                    (Composer) obj,
                    ((Integer) obj2).intValue()
                );
            }
            // Every non-zero variant reuses the same four slots for the rewards-points column:
            // target as Modifier, payload as data, navController as state and route as action, so
            // callers must fill them in that order.
            default -> {

                return RewardsPointsColumnKt.recomposeRewardsPointsColumn((Modifier) this.target, (RewardsPointsColumnData) this.payload, (RewardsPointsColumnState) this.navController, (RewardsPointsColumnAction) this.route, this.changedBits, this.defaultBits, (Composer) obj, ((Integer) obj2).intValue());
            }
        }
    }
}
