/*
 * Serves as a one-argument callback for two unrelated results, with the selector setting the
 * meaning of the two stored arguments. For 0 they are the view model and a NotifyStoreAction,
 * applied with a NotifyStore result; otherwise they are two strings combined with a
 * ClaimRewardsBannerState result.
 */
package com.bralenor.domtracker.presentation.viewModel;

import com.bralenor.domtracker.domain.model.NotifyStore;
import com.bralenor.domtracker.domain.model.NotifyStoreAction;
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ClaimRewardsBannerState;

import kotlin.jvm.functions.Function1;

public final class NotifyStoreResultHandler implements Function1 {
    public final int selector;
    /**
     * Typed Object because its real type depends on the selector, so a mismatch only shows at
     * invoke as a ClassCastException.
     */
    public final Object argOne;
    public final Object argTwo;

    public NotifyStoreResultHandler(int selector, Object argOne, Object argTwo) {
        this.selector = selector;
        this.argOne = argOne;
        this.argTwo = argTwo;
    }

    @Override
    public final Object invoke(Object result) {
        Object argOne = this.argOne;
        Object argTwo = this.argTwo;
        switch (selector) {
            case 0:
                return TrackerPageViewModel$notifyIamHereV2$1.applyNotifiedAction(((TrackerPageViewModel) argOne), (NotifyStoreAction) argTwo, (NotifyStore) result);
            default:
                return TrackerPageViewModel.showRewardsBanner((String) argOne, (String) argTwo, (ClaimRewardsBannerState) result);
        }
    }
}
