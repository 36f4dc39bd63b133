package com.bralenor.deeplink;

import android.app.Activity;
import android.content.Intent;

import com.bralenor.common.BaseActivity;
import com.bralenor.loadingscreen.HomeActivity;

/**
 * The step of a link that only opens the app: the home screen, unless the screen running the step is the home screen.
 */
public class DeepLinkOpenHomeAction extends DeepLinkAction {

    @Override
    public void execute(BaseActivity activity) {
        openHome(activity);
    }

    @Override
    public void execute(com.bralenor.common.kt.BaseActivity activity) {
        openHome(activity);
    }

    private static void openHome(Activity activity) {
        if (!(activity instanceof HomeActivity)) {
            DeepLinkHelper.navigate(activity, new Intent(activity, HomeActivity.class));
        }
    }
}
