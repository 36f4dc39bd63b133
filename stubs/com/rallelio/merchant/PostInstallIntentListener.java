package com.rallelio.merchant;

import android.content.Intent;

/** Stand-in for the Button merchant library's post-install link callback (see ButtonMerchant). */
public interface PostInstallIntentListener {
    void onResult(Intent intent, Throwable t);
}
