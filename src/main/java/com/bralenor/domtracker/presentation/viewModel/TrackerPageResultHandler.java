/*
 * One-argument callback whose single stored payload changes role with the selector. For 0 the
 * payload is a SignUpClaimMessage combined with a ClaimRewardsBannerState result. For any other
 * value it is a Function0, passed with a DOMHandlingError result to handleBannerError.
 */
package com.bralenor.domtracker.presentation.viewModel;

import com.bralenor.domcommons.domain.models.SignUpClaimMessage;
import com.bralenor.domnetworksdk.handler.DOMHandlingError;
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ClaimRewardsBannerState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TrackerPageResultHandler implements Function1 {
    public final int selector;
    /**
     * Must match the type the selector expects, or invoke fails with ClassCastException.
     */
    public final Object payload;

    public TrackerPageResultHandler(Object payload, int selector) {
        this.selector = selector;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object result) {
        Object payload = this.payload;
        switch (selector) {
            case 0:
                return TrackerPageViewModel.showSignUpClaimBanner((SignUpClaimMessage) payload, (ClaimRewardsBannerState) result);
            default:
                return TrackerPageViewModel.handleBannerError(((Function0) payload), (DOMHandlingError) result);
        }
    }
}
