/*
 * Adapts a zero-argument Kotlin function into one of four calls, each given the stored callback.
 * The integer fixed at construction picks which call invoke() makes, and invoke() returns that
 * call's result.
 */
package com.bralenor.domproduct.presentation.view;

public final class ActionSupplier implements kotlin.jvm.functions.Function0 {

    // Selects which lambda body invoke() runs.
    public final int classId;

    public final kotlin.jvm.functions.Function0 callback;

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return CategoryListViewKt.invokeCallback(this.callback);
            case 1:
                return CategoryListViewKt.invokeWaterfallCallback(this.callback);
            case 2:
                return ProductListViewKt.onWaterfallUpsellClosed(this.callback);
            // Every classId other than 0, 1 and 2, for example 3 or -1, lands here.
            default:
                return RecentItemsViewKt.invokeWaterfallUpsellCallback(this.callback);
        }
    }

    public ActionSupplier(kotlin.jvm.functions.Function0 callback, int classId) {
        this.classId = classId;
        this.callback = callback;
    }
}
