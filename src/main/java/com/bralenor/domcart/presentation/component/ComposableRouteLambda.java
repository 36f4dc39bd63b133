/*
 * Bundles two int values with a route number so one Function2 object can call any of four
 * functions later; invoke casts its arguments to a Composer and an Integer and passes both stored
 * ints through unchanged.
 */
package com.bralenor.domcart.presentation.component;

import androidx.compose.runtime.Composer;

import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ClaimRewardsBannerKt;
import com.bralenor.loyalty.presentation.components.loyaltyBandJumper.BandJumperOrderCardsKt;

import kotlin.jvm.functions.Function2;

/**
 * Shared composable restart lambda; the selector picks which composable is invoked.
 */
public final class ComposableRouteLambda implements Function2 {
    /**
     * Values 0 to 2 pick their own branch; any other number, negatives included, falls to
     * orderLabelUpdate.
     */
    public final int selector;
    public final int firstArg;
    public final int secondArg;

    /**
     * All three parameters are int, so a swapped secondArg and selector compiles and silently
     * picks another route.
     */
    public ComposableRouteLambda(int firstArg, int secondArg, int selector) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 must be a non-null Integer; null fails on unboxing before any target runs.
        switch (this.selector) {
            case 0:
                return CartDealComponentKt.cartDealShimmerContent(this.firstArg, this.secondArg, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return ClaimRewardsBannerKt.renderBannerNumber(this.firstArg, this.secondArg, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return ClaimRewardsBannerKt.renderBannerNumberRow(this.firstArg, this.secondArg, (Composer) p1, ((Integer) p2).intValue());
            default:
                return BandJumperOrderCardsKt.orderLabelUpdate(this.firstArg, this.secondArg, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
