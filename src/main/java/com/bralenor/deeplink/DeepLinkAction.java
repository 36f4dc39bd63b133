package com.bralenor.deeplink;

import com.bralenor.common.BaseActivity;

/**
 * One step of a deep link, run when the screen it waits for is reached (DeepLinkManager holds the
 * pending ones by step, DeepLinkActionHandler runs them). A step is run by screens of either
 * generation of base activities; a step that has nothing to do on one of them leaves it as is.
 */
public abstract class DeepLinkAction {

    public void execute(BaseActivity activity) {
    }

    public void execute(com.bralenor.common.kt.BaseActivity activity) {
    }
}
