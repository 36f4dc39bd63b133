package com.bralenor.deeplink;

import android.content.Intent;

import com.bralenor.common.BaseActivity;
import com.bralenor.digitalwallet.presentation.DigitalWalletActivity;

/**
 * The step after signing in (4) of a customer link: the rewards link opens the customer's rewards (the wallet, as the
 * "my_rewards" link does); the login screen, which leaves the finishing to this step, is closed.
 */
public class DeepLinkPostLoginAction extends DeepLinkAction {

    private final boolean navigateToReward;

    public DeepLinkPostLoginAction(boolean navigateToReward) {
        this.navigateToReward = navigateToReward;
    }

    @Override
    public void execute(BaseActivity activity) {
        if (navigateToReward) {
            DeepLinkHelper.navigate(activity, new Intent(activity, DigitalWalletActivity.class));
        }
        activity.finish();
    }
}
