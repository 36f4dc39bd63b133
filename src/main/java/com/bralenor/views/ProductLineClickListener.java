/*
 * Maps one of six product line click actions, chosen by the index given at construction, to the
 * matching static handler on the product line view. Each handler receives the view, its edit
 * callback and the clicked view, and no handler result is used.
 */
package com.bralenor.views;

import android.view.View;

public final /* synthetic */ class ProductLineClickListener implements View.OnClickListener {
    public final /* synthetic */ int index;
    public final /* synthetic */ ProductLineView.ProductEditCallback callback;
    public final /* synthetic */ ProductLineView view;

    public /* synthetic */ ProductLineClickListener(ProductLineView productLineView, ProductLineView.ProductEditCallback productEditCallback, int i) {
        this.index = i;
        this.view = productLineView;
        this.callback = productEditCallback;
    }

    @Override
    public final void onClick(View view2) {
        switch (this.index) {
            case 0:
                ProductLineView.onCokeUpsellEditClick(this.view, this.callback, view2);
                return;
            case 1:
                ProductLineView.onCokeUpsellRemoveClick(this.view, this.callback, view2);
                return;
            case 2:
                ProductLineView.onProductImageClick(this.view, this.callback, view2);
                return;
            case 3:
                ProductLineView.onProductNameClick(this.view, this.callback, view2);
                return;
            case 4:
                ProductLineView.onEditClick(this.view, this.callback, view2);
                return;
            // Index 5 and every value outside 0 to 4, negatives included, fall through to the
            // remove handler.
            default:
                ProductLineView.onRemoveClick(this.view, this.callback, view2);
                return;
        }
    }
}
