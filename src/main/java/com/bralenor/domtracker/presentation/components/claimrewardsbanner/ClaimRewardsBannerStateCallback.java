/*
 * Pairs a banner action state with a string and exposes the pair as a no-argument function that
 * fires the banner's primary or secondary action handler, chosen by the id.
 */
package com.bralenor.domtracker.presentation.components.claimrewardsbanner;

import kotlin.jvm.functions.Function0;

public final class ClaimRewardsBannerStateCallback implements Function0 {
    // Selects which lambda body this instance runs.
    public final int classId;
    public final ClaimRewardsBannerActionState state;
    public final String text;

    public ClaimRewardsBannerStateCallback(ClaimRewardsBannerActionState claimRewardsBannerActionState, String str, int classId) {
        this.classId = classId;
        this.state = claimRewardsBannerActionState;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        // Id 0 fires the primary action and every other id the secondary. Both receive the same
        // captured state and text.
        switch (this.classId) {
            case 0:
                return ClaimRewardsBannerKt.onBannerActionClick(this.state, this.text);
            default:
                return ClaimRewardsBannerKt.onBannerSecondaryActionClick(this.state, this.text);
        }
    }
}
