/*
 * Runs one of three BaseActivity actions on a Runnable, picked by the archive code given at
 * construction.
 */
package com.bralenor.common;

public final class BaseActivityRunnable implements Runnable {
    public final int archive;
    public final BaseActivity activity;

    public BaseActivityRunnable(int archive,BaseActivity baseActivity) {
        this.archive = archive;
        this.activity = baseActivity;
    }

    @Override
    public final void run() {
        // With archive 0 it pops the back stack or finishes, with 1 it shows the loading dialog,
        // and with any other value it hides it.
        switch (archive) {
            case 0:
                BaseActivity.popBackStackOrFinish(activity);
                return;
            case 1:
                BaseActivity.showLoadingDialog(activity);
                return;
            default:
                BaseActivity.hideLoadingDialog(activity);
                return;
        }
    }
}
