/*
 * Binds the category view models into a zero-argument Kotlin function. invoke() passes them to one
 * of two calls: classId 0 chooses the first, and any other value chooses the second.
 */
package com.bralenor.domproduct.presentation.view;

import com.bralenor.domproduct.presentation.data.category.CategoryListViewViewModels;

public final class CategoryModelsSupplier implements kotlin.jvm.functions.Function0 {

    // Selects which lambda body invoke() runs.
    public final int classId;

    public final CategoryListViewViewModels models;

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return CategoryListViewKt.openServiceMethod(this.models);
            default:
                return CategoryListViewKt.showLocationRequiredToast(this.models);
        }
    }

    public CategoryModelsSupplier(CategoryListViewViewModels models, int classId) {
        this.classId = classId;
        this.models = models;
    }
}
