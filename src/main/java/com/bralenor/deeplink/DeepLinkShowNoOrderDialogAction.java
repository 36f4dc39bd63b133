/*
 * Handles a deep link by having the given activity show its order-not-found alert.
 */
package com.bralenor.deeplink;

import com.bralenor.common.BaseActivity;
import com.bralenor.utils.AlertType;

public class DeepLinkShowNoOrderDialogAction extends DeepLinkAction {

    @Override
    public void execute(BaseActivity activity) {
        activity.showAlert(AlertType.ORDER_NOT_FOUND);
    }
}
