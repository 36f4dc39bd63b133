/*
 * Routes toolbar clicks: index 0 goes to the navigation icon handler, index 1 to the cart icon
 * handler and any other index to the menu icon handler, each given the toolbar view and the
 * clicked view.
 */
package com.bralenor.views;

import android.view.View;

public final /* synthetic */ class ToolBarClickListener implements View.OnClickListener {
    public final /* synthetic */ int index;
    public final /* synthetic */ ToolBarView view;

    public /* synthetic */ ToolBarClickListener(ToolBarView toolBarView, int i) {
        this.index = i;
        this.view = toolBarView;
    }

    @Override
    public final void onClick(View view2) {
        int i = this.index;
        if (i == 0) {
            ToolBarView.onNavigationIconClick(this.view, view2);
        } else if (i == 1) {
            ToolBarView.onCartIconClick(this.view, view2);
        } else {
            ToolBarView.onMenuIconClick(this.view, view2);
        }
    }
}
