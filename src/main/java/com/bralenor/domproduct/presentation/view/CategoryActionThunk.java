/*
 * Wraps one stored target object as a zero-argument Kotlin function. invoke() casts the target to
 * the type that its classId case expects and forwards it to one of three calls.
 */
package com.bralenor.domproduct.presentation.view;

import androidx.compose.foundation.lazy.e0;

import com.bralenor.domproduct.presentation.data.category.CategoryListViewAction;
import com.bralenor.domproduct.presentation.data.product.ProductListViewData;

public final class CategoryActionThunk implements kotlin.jvm.functions.Function0 {

    // Selects which lambda body invoke() runs.
    public final int classId;

    /**
     * Held as Object so one class can serve every case. If the target's runtime type does not
     * match the case chosen by classId, invoke() throws ClassCastException when it runs, not at
     * construction.
     */
    public final Object target;

    public CategoryActionThunk(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return RecentItemsViewKt$RecentItemsView$2$1.firstVisibleItemIndex((e0) this.target);
            case 1:
                return CategoryListViewKt.onPillClicked((CategoryListViewAction) this.target);
            // Any classId other than 0 and 1 takes this branch.
            default:
                return ProductListViewKt.rememberProductListData((ProductListViewData) this.target);
        }
    }
}
