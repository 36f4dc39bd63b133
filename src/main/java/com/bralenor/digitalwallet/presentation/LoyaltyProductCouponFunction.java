/*
 * Builds coupon callbacks for a loyalty product that forward the received coupon to one of two
 * tracking helpers in the loyalty-products fetch step. The constructor fixes the kind and decides
 * what the shared payload field holds. invoke then casts the payload back according to that kind,
 * so kind and payload always stay paired.
 */
package com.bralenor.digitalwallet.presentation;

import com.bralenor.MobileAppSession;
import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalytics;
import com.bralenor.digitalwallet.model.loyalty.products.DigitalWalletLoyaltySectionedProductsVO;
import com.bralenor.loyalty.model.LoyaltyProduct;
import com.bralenor.loyalty.model.LoyaltyProductCoupon;

import kotlin.jvm.functions.Function1;

public final class LoyaltyProductCouponFunction
implements Function1 {
    // selects which of the bundled lambda bodies invoke runs
    public final int kind;
    public final LoyaltyProduct product;
    // sectioned products for kind 1, the session for kind 0
    public final Object payload;
    public final DigitalWalletViewModel viewModel;
    public final DigitalWalletAnalytics analytics;

    /**
     * Selects the locked-product path. Kind 1 is not a listed case, so invoke runs the default
     * branch and reads the payload as sectioned products.
     */
    public LoyaltyProductCouponFunction(LoyaltyProduct loyaltyProduct, DigitalWalletLoyaltySectionedProductsVO sectionedProducts, DigitalWalletViewModel digitalWalletViewModel, DigitalWalletAnalytics digitalWalletAnalytics) {
        this.kind = 1;
        this.product = loyaltyProduct;
        this.payload = sectionedProducts;
        this.viewModel = digitalWalletViewModel;
        this.analytics = digitalWalletAnalytics;
    }

    /**
     * Selects the redeemed-product path. Kind 0 leaves the switch in invoke, where the payload is
     * cast back to a session.
     */
    public LoyaltyProductCouponFunction(LoyaltyProduct loyaltyProduct, DigitalWalletViewModel digitalWalletViewModel, MobileAppSession mobileAppSession, DigitalWalletAnalytics digitalWalletAnalytics) {
        this.kind = 0;
        this.product = loyaltyProduct;
        this.viewModel = digitalWalletViewModel;
        this.payload = mobileAppSession;
        this.analytics = digitalWalletAnalytics;
    }

    @Override
    public final Object invoke(Object object) {
        // In both branches the incoming object must be a LoyaltyProductCoupon. Only the captured
        // values and the helper called differ.
        switch (this.kind) {
            default: {
                LoyaltyProduct loyaltyProduct = this.product;
                DigitalWalletLoyaltySectionedProductsVO digitalWalletLoyaltySectionedProductsVO = (DigitalWalletLoyaltySectionedProductsVO)this.payload;
                DigitalWalletViewModel digitalWalletViewModel = this.viewModel;
                DigitalWalletAnalytics digitalWalletAnalytics = this.analytics;
                LoyaltyProductCoupon loyaltyProductCoupon = (LoyaltyProductCoupon)object;
                return DigitalWalletViewModel$fetchLoyaltyProducts$2.trackLockedProduct(loyaltyProduct, digitalWalletLoyaltySectionedProductsVO, digitalWalletViewModel, digitalWalletAnalytics, loyaltyProductCoupon);
            }
            case 0: 
        }
        LoyaltyProduct loyaltyProduct = this.product;
        DigitalWalletViewModel digitalWalletViewModel = this.viewModel;
        MobileAppSession mobileAppSession = (MobileAppSession)this.payload;
        DigitalWalletAnalytics digitalWalletAnalytics = this.analytics;
        LoyaltyProductCoupon loyaltyProductCoupon = (LoyaltyProductCoupon)object;
        // This helper takes the view model before the session. The locked-product helper instead
        // takes the sectioned products second and the view model third.
        return DigitalWalletViewModel$fetchLoyaltyProducts$2.trackRedeemedProduct(loyaltyProduct, digitalWalletViewModel, mobileAppSession, digitalWalletAnalytics, loyaltyProductCoupon);
    }
}
