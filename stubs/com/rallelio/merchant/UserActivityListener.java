package com.rallelio.merchant;

/** Stand-in for the Button merchant library's user-activity callback (see ButtonMerchant): null means success. */
public interface UserActivityListener {
    void onResult(Throwable t);
}
