/*
 * Routes a View click to one of two static handlers on LoyaltyProductsMicroWidget. It passes the
 * stored LoyaltyProductsMicroWidgetFooterContext, rather than a widget instance, together with the
 * clicked view.
 */
package com.bralenor.loyalty.view.microwidget;

import android.view.View;

// Forwards clicks to the LoyaltyProductsMicroWidget handler selected by action.
public final class LoyaltyProductsMicroWidgetClickListener implements View.OnClickListener {

    /**
     * 0 selects the first handler; any other value selects the second.
     */
    public final int action;

    public final LoyaltyProductsMicroWidgetFooterContext context;

    public LoyaltyProductsMicroWidgetClickListener(LoyaltyProductsMicroWidgetFooterContext context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LoyaltyProductsMicroWidget.onFirstClick(this.context, view);
                return;
            default:
                LoyaltyProductsMicroWidget.onSecondClick(this.context, view);
                return;
        }
    }
}
