/*
 * Turns a stored one-argument callback into a one-argument Kotlin function. Its invoke() passes
 * both the callback and the incoming value to one of nine calls, picked by classId. The incoming
 * value is cast per case: to k0 for cases 0 and 5, to String for 1, 4, 6 and the default, to
 * Category for 2 and 3, and to callback data for 7. The argument order also varies, with the value
 * first in some calls and second in others.
 */
package com.bralenor.domproduct.presentation.view;

import androidx.compose.runtime.k0;

import com.bralenor.domproduct.domain.model.Category;
import com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection.OnQuantityChangeCallbackData;

public final class CategoryCallbackMapper implements kotlin.jvm.functions.Function1 {

    // Selects which lambda body invoke() runs.
    public final int classId;

    public final kotlin.jvm.functions.Function1 callback;

    @Override
    public final Object invoke(Object value) {
        switch (this.classId) {
            case 0:
                return CategoryListViewKt.createCategoryUiStateDisposable(this.callback, (k0) value);
            case 1:
                return CategoryListViewKt.onFeaturedDealClicked((String) value, this.callback);
            case 2:
                return CategoryListViewKt.onCategoryTileClicked(this.callback, (Category) value);
            case 3:
                return CategoryListViewKt.onHighlightCategoryClicked(this.callback, (Category) value);
            case 4:
                return CategoryListViewKt.onFeaturedDealSelected((String) value, this.callback);
            case 5:
                return ProductListViewKt.createUiStateDisposable(this.callback, (k0) value);
            case 6:
                return ProductListViewKt.onCartButtonClicked((String) value, this.callback);
            case 7:
                return RecentItemsViewKt.onQuantityChange(this.callback, (OnQuantityChangeCallbackData) value);
            // Reached for classId 8 and for any other value outside 0 to 7. Here the value is cast
            // to String, so a value of another type throws ClassCastException.
            default:
                return RecentItemsViewKt.trackButtonAndShowWaterfall((String) value, this.callback);
        }
    }

    public CategoryCallbackMapper(kotlin.jvm.functions.Function1 callback, int classId) {
        this.classId = classId;
        this.callback = callback;
    }
}
