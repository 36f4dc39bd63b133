/*
 * Posts a toast from a BaseDialogFragment, used when the host is a Kotlin activity. The archive
 * code selects the duration.
 */
package com.bralenor.common;

public final class DialogToastRunnable implements Runnable {
    public final int archive;
    public final BaseDialogFragment fragment;
    public final String message;

    public DialogToastRunnable(BaseDialogFragment fragment, String message, int archive) {
        this.fragment = fragment;
        this.archive = archive;
        this.message = message;
    }

    @Override
    public final void run() {
        // Code 0 gives a long toast and any other value a short one. BaseDialogFragment passes 1
        // for short.
        switch (archive) {
            case 0:
                BaseDialogFragment.showLongToastOnUiThread(fragment, message);
                return;
            default:
                BaseDialogFragment.showShortToastOnUiThread(fragment, message);
                return;
        }
    }
}
