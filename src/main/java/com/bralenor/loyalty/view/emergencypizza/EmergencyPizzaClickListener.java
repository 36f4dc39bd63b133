/*
 * Routes a View click to one of two EmergencyPizzaDialog handlers, handing over the stored dialog
 * and the clicked view.
 */
package com.bralenor.loyalty.view.emergencypizza;

import android.view.View;

// Forwards clicks to the EmergencyPizzaDialog handler selected by action.
public final class EmergencyPizzaClickListener implements View.OnClickListener {

    /**
     * 0 selects the first handler; every other value selects the second.
     */
    public final int action;

    public final EmergencyPizzaDialog dialog;

    public EmergencyPizzaClickListener(EmergencyPizzaDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                EmergencyPizzaDialog.onFirstClick(this.dialog, view);
                return;
            default:
                EmergencyPizzaDialog.onSecondClick(this.dialog, view);
                return;
        }
    }
}
