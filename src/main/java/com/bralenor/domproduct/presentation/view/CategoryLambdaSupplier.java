/*
 * Binds a stored one-argument callback into a zero-argument Kotlin function, so invoke() needs no
 * input. invoke() hands the callback to one of seven calls chosen by classId: cases 0 to 3 go to
 * the category list view, 4 and 5 to the product list view, and every other value to the recent
 * items view.
 */
package com.bralenor.domproduct.presentation.view;

public final class CategoryLambdaSupplier implements kotlin.jvm.functions.Function0 {

    // Selects which lambda body invoke() runs.
    public final int classId;

    public final kotlin.jvm.functions.Function1 callback;

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return CategoryListViewKt.onAddressBarClicked(this.callback);
            case 1:
                return CategoryListViewKt.onCheckoutClicked(this.callback);
            case 2:
                return CategoryListViewKt.onBrowseDealsClicked(this.callback);
            case 3:
                return CategoryListViewKt.onLocalDealBannerClicked(this.callback);
            case 4:
                return ProductListViewKt.onAddressBarClick(this.callback);
            case 5:
                return ProductListViewKt.onCheckoutClick(this.callback);
            // Covers 6 and every other value outside 0 to 5.
            default:
                return RecentItemsViewKt.onAddressBarClick(this.callback);
        }
    }

    public CategoryLambdaSupplier(kotlin.jvm.functions.Function1 callback, int classId) {
        this.classId = classId;
        this.callback = callback;
    }
}
