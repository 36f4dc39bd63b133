/*
 * Routes clicks on LoyaltyCreditCardDialog to its add-card or close handler, passing the clicked
 * view; the kind fixed at construction picks which.
 */
package com.bralenor.dialogs;

import android.view.View;

public final class LoyaltyCreditCardClickListener implements View.OnClickListener {
    public final int kind;
    public final LoyaltyCreditCardDialog dialog;

    public LoyaltyCreditCardClickListener(LoyaltyCreditCardDialog loyaltyCreditCardDialog, int i) {
        this.kind = i;
        this.dialog = loyaltyCreditCardDialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 adds a card; every other value closes.
        switch (this.kind) {
            case 0:
                LoyaltyCreditCardDialog.onAddCardClick(this.dialog, view);
                return;
            default:
                LoyaltyCreditCardDialog.onCloseClick(this.dialog, view);
                return;
        }
    }
}
