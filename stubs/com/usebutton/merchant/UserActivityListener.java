// Stand-in for the Button merchant library's user-activity callback (see ButtonMerchant): null means success.
package com.usebutton.merchant;

public interface UserActivityListener {
    void onResult(Throwable t);
}
