/*
 * A click listener shared by product-builder buttons. type chooses the handler, and the untyped
 * target is cast to the class that handler belongs to.
 */
package com.bralenor.product.builder;

import android.view.View;

public final class ClickRouter implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickRouter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Types 0 and 1 need target to be a ProductBuilderActivity. Every other type needs a
        // ProductBuilderUIInitDelegate. A mismatched target throws ClassCastException on click.
        switch (this.type) {
            case 0:
                ProductBuilderActivity.onAddAndCheckoutClicked((ProductBuilderActivity) this.target, view);
                return;
            case 1:
                ProductBuilderActivity.onAddProductClicked((ProductBuilderActivity) this.target, view);
                return;
            default:
                ProductBuilderUIInitDelegate.onBreadBowlWarningClicked((ProductBuilderUIInitDelegate) this.target, view);
                return;
        }
    }
}
