/*
 * Maps a single argument to one of twenty-three DigitalWalletViewModel or fetch-step helpers,
 * chosen by kind, with no other state. Kinds 0 to 5, 18, 21 and the fallback take an Android
 * Context. Kinds 6 and 11 take an analytics context. Kinds 7 to 10 and 12 to 17 take a
 * MobileAppSession and build a use case, store profile or view model. Kinds 19 and 20 take an
 * analytics builder. The caller must pass the argument type that goes with the kind it
 * constructed.
 */
package com.bralenor.digitalwallet.presentation;

import android.content.Context;

import com.bralenor.MobileAppSession;
import com.bralenor.analytics.Analytics;
import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalyticsContext;

import kotlin.jvm.functions.Function1;

public final class ContextDispatcher
implements Function1 {
    // selects which of the bundled lambda bodies invoke runs
    public final int kind;

    /**
     * The kind is fixed for the object's lifetime. Every later invoke uses the same branch, so one
     * instance serves only one helper.
     */
    public ContextDispatcher(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object) {
        // Each case casts the argument to the type its target expects, so a mismatched argument
        // throws ClassCastException. A null passes the cast and is handed on unchanged.
        switch (this.kind) {
            case 0: {
                return DigitalWalletViewModel$fetchOptions$1.getFirstOptionTitle((Context)object);
            }
            case 1: {
                return DigitalWalletViewModel$fetchOptions$1.getSecondOptionTitle((Context)object);
            }
            case 2: {
                return DigitalWalletViewModel$fetchOptions$1.getThirdOptionTitle((Context)object);
            }
            case 3: {
                return DigitalWalletViewModel$fetchOptions$1.getFourthOptionTitle((Context)object);
            }
            case 4: {
                return DigitalWalletViewModel$fetchWelcomeBanner$1.getBannerTitle((Context)object);
            }
            case 5: {
                return DigitalWalletViewModel$fetchWelcomeBanner$1.getBannerSubtitle((Context)object);
            }
            case 6: {
                return DigitalWalletViewModel.configureLoyaltyErrorTrack((DigitalWalletAnalyticsContext)object);
            }
            case 7: {
                return DigitalWalletViewModel.createRedeemUseCase((MobileAppSession)object);
            }
            case 8: {
                return DigitalWalletViewModel.createLoyaltyBadgeOfferCountUseCase((MobileAppSession)object);
            }
            case 9: {
                return DigitalWalletViewModel.createDominosDropsUseCase((MobileAppSession)object);
            }
            case 10: {
                return DigitalWalletViewModel.createStoreProfile((MobileAppSession)object);
            }
            case 11: {
                return DigitalWalletViewModel.configureRedemptionDismissal((DigitalWalletAnalyticsContext)object);
            }
            case 12: {
                return DigitalWalletViewModel.createLoyaltyEnrollmentUseCase((MobileAppSession)object);
            }
            case 13: {
                return DigitalWalletViewModel.createLoyaltyProductsUseCase((MobileAppSession)object);
            }
            case 14: {
                return DigitalWalletViewModel.createLoyaltyOfferLockerUseCase((MobileAppSession)object);
            }
            case 15: {
                return DigitalWalletViewModel.createPromoPresentationUseCase((MobileAppSession)object);
            }
            case 16: {
                return DigitalWalletViewModel.createBonusChallengeViewModel((MobileAppSession)object);
            }
            case 17: {
                return DigitalWalletViewModel.createBadgeOfferCountUseCase((MobileAppSession)object);
            }
            case 18: {
                return DigitalWalletViewModel.buttonInfluenceTitle((Context)object);
            }
            case 19: {
                return DigitalWalletViewModel.setGotItEventName((Analytics.Builder)object);
            }
            case 20: {
                return DigitalWalletViewModel.setLoyaltyRedemptionErrorEventName((Analytics.Builder)object);
            }
            case 21: {
                return DigitalWalletViewModel.emptyWalletSectionTitle((Context)object);
            }
        }
        // Kind 22, and any value outside 0 to 21 including negatives, reaches this fallback and
        // must be given a Context.
        return DigitalWalletViewModel.emptyWalletButtonTitle((Context)object);
    }
}
