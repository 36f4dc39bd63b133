/*
 * Routes clicks on RemovedProductCouponDialog to its close or got-it handler, passing the clicked
 * view; the kind fixed at construction picks which.
 */
package com.bralenor.dialogs;

import android.view.View;

public final class RemovedProductCouponClickListener implements View.OnClickListener {
    public final int kind;
    public final RemovedProductCouponDialog dialog;

    public RemovedProductCouponClickListener(RemovedProductCouponDialog removedProductCouponDialog, int i) {
        this.kind = i;
        this.dialog = removedProductCouponDialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 closes; every other value, including negatives, goes to onGotItClicked.
        switch (this.kind) {
            case 0:
                RemovedProductCouponDialog.onCloseClicked(this.dialog, view);
                return;
            default:
                RemovedProductCouponDialog.onGotItClicked(this.dialog, view);
                return;
        }
    }
}
