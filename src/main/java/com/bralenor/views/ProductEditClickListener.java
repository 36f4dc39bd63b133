/*
 * Sends a click to the product line's delete handler when index is 0 and to its edit handler for
 * any other index, passing the stored edit callback and the clicked view.
 */
package com.bralenor.views;

import android.view.View;

public final /* synthetic */ class ProductEditClickListener implements View.OnClickListener {
    public final /* synthetic */ int index;
    public final /* synthetic */ ProductLineView.ProductEditCallback callback;

    public /* synthetic */ ProductEditClickListener(ProductLineView.ProductEditCallback productEditCallback, int i) {
        this.index = i;
        this.callback = productEditCallback;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        if (i == 0) {
            ProductLineView.onDeleteClick(this.callback, view);
        } else {
            ProductLineView.onEditTapped(this.callback, view);
        }
    }
}
