package com.bralenor.deeplink;

import com.bralenor.common.BaseActivity;
import com.bralenor.loadingscreen.HomeActivity;

/**
 * The first step (0, on the home screen) of a coupon link: the home screen's "coupon added to your new order" dialog
 * and its new-order panel, where the link's next steps (carryout at the link's store, the order settings, adding the
 * coupon) wait. The order type, store and coupon are kept for those steps' sake; the dialog names none.
 */
public class DeepLinkCouponShowDialogAction extends DeepLinkAction {

    private final String orderType;
    private final String storeId;
    private final String couponCode;

    public DeepLinkCouponShowDialogAction(String orderType, String storeId, String couponCode) {
        this.orderType = orderType;
        this.storeId = storeId;
        this.couponCode = couponCode;
    }

    @Override
    public void execute(BaseActivity activity) {
    }

    @Override
    public void execute(com.bralenor.common.kt.BaseActivity activity) {
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).goToCreateNewOrder(true, false);
        }
    }
}
