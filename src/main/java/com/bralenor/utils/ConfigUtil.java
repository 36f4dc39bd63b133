package com.bralenor.utils;

import com.bralenor.MobileAppSession;
import com.bralenor.android.sdk.common.LocalizationUtil;
import com.bralenor.android.sdk.core.models.ApplicationConfiguration;
import com.bralenor.android.sdk.core.models.Message;

import java.util.Collections;
import java.util.List;

/**
 * Texts of the older app's configuration (ApplicationConfiguration) in the phone's language.
 */
public final class ConfigUtil {

    private ConfigUtil() {
    }

    /** The Spanish text on a Spanish phone, else the English one; null for no message. */
    public static String getLangSpecificString(Message message) {
        if (message == null) {
            return null;
        }
        return LocalizationUtil.isSpanishLocale() ? message.getEs() : message.getEn();
    }

    /** The configuration's upgrade / ordering-unavailable text; null when the configuration has none. */
    public static String getUpgradeMessage(MobileAppSession session) {
        ApplicationConfiguration configuration = session.getApplicationConfiguration();
        return configuration == null ? null : getLangSpecificString(configuration.getUpgradeMessage());
    }

    /** The loyalty program's terms page of the configuration; null when it has none. */
    public static String getLoyaltyTC(ApplicationConfiguration configuration) {
        return configuration == null ? null : configuration.getLoyaltyTermsUrl();
    }

    /** The configuration's national coupon codes (every store's); empty when it has none. */
    public static List<String> getNationalCoupons(MobileAppSession session) {
        ApplicationConfiguration configuration = session.getApplicationConfiguration();
        return configuration == null || configuration.getNationalCoupons() == null
                ? Collections.emptyList() : configuration.getNationalCoupons();
    }

    /** The configuration's upsell coupon codes (a coupon code holding one takes the PBB upsell); empty when it has none. */
    public static List<String> getUpsellPromo(MobileAppSession session) {
        ApplicationConfiguration configuration = session.getApplicationConfiguration();
        return configuration == null || configuration.getUpsellPromo() == null
                ? Collections.emptyList() : configuration.getUpsellPromo();
    }

    /** The configuration's featured coupon codes, shown first in the store coupons; null when it has none. */
    public static List<String> getFeaturedCoupons(MobileAppSession session) {
        ApplicationConfiguration configuration = session.getApplicationConfiguration();
        return configuration == null ? null : configuration.getFeaturedCoupon();
    }

    /**
     * Whether the app runs the current mix-and-match coupons: the configuration's national coupons hold one of their
     * codes (CouponUtil's COUPON_MIX_MATCH_CA "5198" and COUPON_MIX_MATCH "9227", among which
     * CouponUtil.getStoreMixAndMatchCoupon picks); else the older codes by service method apply.
     */
    public static boolean isUsingNewCoupons(MobileAppSession session) {
        List<String> nationalCoupons = getNationalCoupons(session);
        return nationalCoupons.contains("5198") || nationalCoupons.contains("9227");
    }

    /** The configuration's extra charge notice of the mix-and-match coupon (wings), by language; null when it has none. */
    public static String getCouponExtraChargeMessage(MobileAppSession session) {
        ApplicationConfiguration configuration = session.getApplicationConfiguration();
        return configuration == null ? null : getLangSpecificString(configuration.getCouponExtraChargeMessage());
    }
}
