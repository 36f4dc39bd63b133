package com.bralenor.deeplink;

import android.app.Activity;
import android.content.Intent;

import com.bralenor.MobileAppSession;
import com.bralenor.activities.AddressTypeActivity;
import com.bralenor.activities.SavedAddressActivity;
import com.bralenor.activities.StoreListActivity;
import com.bralenor.common.BaseActivity;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.loadingscreen.HomeActivity;
import com.bralenor.utils.CustomerUtil;

/**
 * The start step (2) of a link naming an order type: over the home screen, delivery opens the saved addresses (or a new
 * address when there is none) and any other type the carryout store list, as the home screen's order buttons do.
 */
public class DeepLinkStoreOrAddressLoaderAction extends DeepLinkAction {

    private final String orderType;

    public DeepLinkStoreOrAddressLoaderAction(String orderType) {
        this.orderType = orderType;
    }

    @Override
    public void execute(BaseActivity activity) {
        open(activity, activity.getSession());
    }

    @Override
    public void execute(com.bralenor.common.kt.BaseActivity activity) {
        open(activity, activity.getSession());
    }

    private void open(Activity activity, MobileAppSession session) {
        if (!(activity instanceof HomeActivity)) {
            DeepLinkHelper.navigate(activity, new Intent(activity, HomeActivity.class));
        }
        Class<?> screen = StoreListActivity.class;
        if (StringUtil.equalsIgnoreCase(orderType, "Delivery")) {
            screen = CustomerUtil.isSavedAddressExists(session) ? SavedAddressActivity.class : AddressTypeActivity.class;
        }
        DeepLinkHelper.navigate(activity, new Intent(activity, screen));
    }
}
