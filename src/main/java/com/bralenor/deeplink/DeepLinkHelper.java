package com.bralenor.deeplink;

import android.app.Activity;
import android.content.Intent;

import com.bralenor.cart.CartMainActivity;
import com.bralenor.common.kt.BaseActivity;

/**
 * Screen changes of the deep-link steps.
 */
public final class DeepLinkHelper {

    private DeepLinkHelper() {
    }

    /** Opens the screen a deep-link step leads to from the screen that runs the step. */
    public static void navigate(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * A coupon chosen while a store is already picked: added to the current order (DeepLinkAddCouponAction) and the
     * cart opened over the screens before it, as the wallet's redemption bypass does.
     */
    public static void addCouponToOrderAndNavigate(BaseActivity activity, String couponCode) {
        new DeepLinkAddCouponAction(couponCode).execute(activity);
        CartMainActivity.Companion.openWithClearTop(activity);
    }
}
