/*
 * Wraps a BuilderViewModel as a no-argument callback. invoke calls one of two functions with the
 * stored view model, the first for case 0 and the second for any other number, and returns that
 * function's result.
 */
package com.bralenor.domproduct.presentation.sections.builder;

import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderViewModel;

public final class BuilderViewModelNoArgAction implements kotlin.jvm.functions.Function0 {
    public final BuilderViewModel viewModel;
    public final int caseId;

    public BuilderViewModelNoArgAction(BuilderViewModel viewModel, int i) {
        this.caseId = i;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return BuilderUiViewKt.onFirstViewModelAction(this.viewModel);
            default:
                return BuilderUiViewKt.onSecondViewModelAction(this.viewModel);
        }
    }
}
