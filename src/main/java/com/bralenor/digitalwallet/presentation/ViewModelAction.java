/*
 * Defers one of three calls on three captured, untyped values whose roles depend on kind. Two
 * kinds run apply-now tracking on a view model, analytics and an offer. The rest apply store state
 * through the bonus challenge feed-item helper.
 */
package com.bralenor.digitalwallet.presentation;

import androidx.lifecycle.k0;

import com.bralenor.MobileAppSession;
import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalytics;
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO;

public final class ViewModelAction
implements kotlin.jvm.functions.Function0 {
    // selects which of the bundled lambda bodies invoke runs
    public final int kind;
    public final Object owner;
    public final Object collaborator;
    public final Object session;

    /**
     * Values are kept in the order given and cast only in invoke. A kind paired with the wrong
     * value types fails with ClassCastException when run, not when built.
     */
    public ViewModelAction(Object object, Object object2, Object object3, int n) {
        this.kind = n;
        this.owner = object;
        this.collaborator = object2;
        this.session = object3;
    }

    @Override
    public final Object invoke() {
        // Kind 1 tracks the apply-now click. Kind 0 exits the switch to track the apply-now offer.
        // Any other kind applies store state with the owner, view model and session.
        switch (this.kind) {
            default: {
                return DigitalWalletBonusChallengeViewModel$feedItem$1.applyStoreState((k0)this.owner, (DigitalWalletBonusChallengeViewModel)this.collaborator, (MobileAppSession)this.session);
            }
            case 1: {
                return DigitalWalletViewModel.trackApplyNowClick((DigitalWalletViewModel)this.owner, (DigitalWalletAnalytics)this.collaborator, (DigitalWalletOfferVO)this.session);
            }
            case 0: 
        }
        return DigitalWalletViewModel.trackApplyNowOffer((DigitalWalletViewModel)this.owner, (DigitalWalletAnalytics)this.collaborator, (DigitalWalletOfferVO)this.session);
    }
}
