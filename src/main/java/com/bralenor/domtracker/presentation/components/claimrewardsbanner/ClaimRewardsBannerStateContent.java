/*
 * Captures a banner action state and flags in a two-argument function that re-renders either the
 * claim rewards footer button or the action-state block with the given Composer and change mask.
 */
package com.bralenor.domtracker.presentation.components.claimrewardsbanner;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ClaimRewardsBannerStateContent implements Function2 {
    // Selects which lambda body this instance runs.
    public final int classId;
    public final ClaimRewardsBannerActionState state;
    public final int flags;

    public ClaimRewardsBannerStateContent(ClaimRewardsBannerActionState claimRewardsBannerActionState, int flags, int classId) {
        this.classId = classId;
        this.state = claimRewardsBannerActionState;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.classId;
        // Unlike the other content lambdas, the casts happen before the switch. A non-Composer or
        // non-Integer argument therefore throws for every id before any helper runs, and a null
        // second argument fails on unboxing.
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Id 0 recomposes the footer button, and any other id recomposes the action-state block.
        switch (id) {
            case 0:
                return ClaimRewardsBannerKt.footerButtonRecompose(this.state, this.flags, composer, intValue);
            default:
                return ClaimRewardsBannerKt.bannerActionStateRecompose(this.state, this.flags, composer, intValue);
        }
    }
}
