package com.bralenor.deeplink;

import com.bralenor.common.BaseActivity;

/**
 * The step of a coupon or order type link once its order is created (8 from the store locator, 3 from an order type
 * link): the order's settings (the order timing screen), whose step 1 then adds the link's coupon. The store, order
 * type and coupon are those of the link; the order already holds them.
 */
public class DeepLinkShowOrderSettings extends DeepLinkAction {

    private final String storeId;
    private final String orderType;
    private final String couponCode;

    public DeepLinkShowOrderSettings(String storeId, String orderType, String couponCode) {
        this.storeId = storeId;
        this.orderType = orderType;
        this.couponCode = couponCode;
    }

    @Override
    public void execute(BaseActivity activity) {
        activity.navigateToOrderTiming(false, true);
    }
}
