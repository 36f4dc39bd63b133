/*
 * A Function0 that stands in for four no-argument calls on ProductBuilderActivity. The field type,
 * fixed at construction, chooses which static helper is called with the stored activity, and
 * invoke() returns that helper's result.
 */
package com.bralenor.product.builder;

import kotlin.jvm.functions.Function0;

public final class ActivityThunk implements Function0 {
    public final ProductBuilderActivity activity;
    public final int type;

    public ActivityThunk(ProductBuilderActivity productBuilderActivity, int i) {
        this.type = i;
        this.activity = productBuilderActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Type 0 handles back press, 1 creates the view model and 2 finds the main layout. Every
        // other value computes the page name.
        switch (this.type) {
            case 0:
                return ProductBuilderActivity.consumeBackPress(this.activity);
            case 1:
                return ProductBuilderActivity.createViewModel(this.activity);
            case 2:
                return ProductBuilderActivity.findMainLayout(this.activity);
            default:
                return ProductBuilderActivity.computePageName(this.activity);
        }
    }
}
