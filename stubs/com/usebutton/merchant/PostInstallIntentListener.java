// Stand-in for the Button merchant library's post-install link callback (see ButtonMerchant).
package com.usebutton.merchant;

import android.content.Intent;

public interface PostInstallIntentListener {
    void onResult(Intent intent, Throwable t);
}
