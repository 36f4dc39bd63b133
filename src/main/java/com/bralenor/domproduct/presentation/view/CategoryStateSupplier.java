/*
 * Binds one b1 state holder into a zero-argument Kotlin function whose invoke() hands it to one of
 * three category list calls. classId 0 and 1 select the first two calls, and every other value
 * selects the third.
 */
package com.bralenor.domproduct.presentation.view;

import androidx.compose.runtime.b1;

public final class CategoryStateSupplier implements kotlin.jvm.functions.Function0 {

    // Selects which lambda body invoke() runs.
    public final int classId;

    public final b1 state;

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return CategoryListViewKt.setFlagTrueOnCheckoutTap(this.state);
            case 1:
                return CategoryListViewKt.setFlagTrueOnBannerTap(this.state);
            default:
                return CategoryListViewKt.setFlagTrueOnBrowseTap(this.state);
        }
    }

    public CategoryStateSupplier(b1 state, int classId) {
        this.classId = classId;
        this.state = state;
    }
}
