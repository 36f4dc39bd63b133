package com.bralenor.deeplink;

import android.app.Activity;
import android.content.Intent;

import com.bralenor.activities.LoginActivity;
import com.bralenor.common.BaseActivity;
import com.bralenor.loadingscreen.HomeActivity;

/**
 * The start step (2) of a customer link: the home screen and, when the link leads to the login, the login screen over
 * it; the step after signing in (4) runs from the login screen.
 */
public class DeepLinkLoginAction extends DeepLinkAction {

    private final boolean navigateToLogin;

    public DeepLinkLoginAction(boolean navigateToLogin) {
        this.navigateToLogin = navigateToLogin;
    }

    @Override
    public void execute(BaseActivity activity) {
        open(activity);
    }

    @Override
    public void execute(com.bralenor.common.kt.BaseActivity activity) {
        open(activity);
    }

    private void open(Activity activity) {
        if (!(activity instanceof HomeActivity)) {
            DeepLinkHelper.navigate(activity, new Intent(activity, HomeActivity.class));
        }
        if (navigateToLogin) {
            DeepLinkHelper.navigate(activity, LoginActivity.getLoginActivityIntent(activity, false, false, false, null));
        }
    }
}
