/*
 * Turns an offer, a view model and a session into a no-argument action that either applies the
 * offer or redeems its promo. The constructor overload fixes which action runs, not a kind
 * argument. Both helpers receive the three values in the order offer, view model, session.
 */
package com.bralenor.digitalwallet.presentation;

import com.bralenor.MobileAppSession;
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO;

public final class OfferSessionAction
implements kotlin.jvm.functions.Function0 {
    // selects which of the bundled lambda bodies invoke runs
    public final int kind;
    public final DigitalWalletOfferVO offer;
    public final DigitalWalletViewModel viewModel;
    public final MobileAppSession session;

    /**
     * Offer-first argument order selects kind 1. invoke handles that in its default branch and
     * applies the available offer.
     */
    public OfferSessionAction(DigitalWalletOfferVO digitalWalletOfferVO, DigitalWalletViewModel digitalWalletViewModel, MobileAppSession mobileAppSession) {
        this.kind = 1;
        this.offer = digitalWalletOfferVO;
        this.viewModel = digitalWalletViewModel;
        this.session = mobileAppSession;
    }

    /**
     * View-model-first argument order selects kind 0 and the promo redemption. Swapping the first
     * two arguments at a call site silently picks the other action.
     */
    public OfferSessionAction(DigitalWalletViewModel digitalWalletViewModel, DigitalWalletOfferVO digitalWalletOfferVO, MobileAppSession mobileAppSession) {
        this.kind = 0;
        this.viewModel = digitalWalletViewModel;
        this.offer = digitalWalletOfferVO;
        this.session = mobileAppSession;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                DigitalWalletViewModel digitalWalletViewModel = this.viewModel;
                DigitalWalletOfferVO digitalWalletOfferVO = this.offer;
                MobileAppSession mobileAppSession = this.session;
                return DigitalWalletViewModel.applyAvailableOffer((DigitalWalletOfferVO)digitalWalletOfferVO, (DigitalWalletViewModel)digitalWalletViewModel, (MobileAppSession)mobileAppSession);
            }
            case 0: 
        }
        return DigitalWalletViewModel.redeemOfferPromo((DigitalWalletOfferVO)this.offer, (DigitalWalletViewModel)this.viewModel, (MobileAppSession)this.session);
    }
}
