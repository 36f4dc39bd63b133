/*
 * Wraps a DealsViewModel into a Kotlin Function1 that, once DealDetails arrive, either shows a
 * validation error or runs a success callback, and returns the result of that call.
 */
package com.bralenor.domdeals.presentation.viewModel;

import com.bralenor.domdeals.domain.model.DealDetails;
import com.bralenor.domnetworksdk.handler.DOMHandlingError;

import kotlin.jvm.functions.Function1;

public final class DealDetailsResultDispatcher implements Function1 {
    public final DealsViewModel viewModel;
    public final Object extra;
    // Selects the callback that invoke forwards to
    public final int kind;

    /**
     * Sets kind 0 and stores the error in extra, so invoke can pass it along with the loaded
     * details.
     */
    public DealDetailsResultDispatcher(DealsViewModel viewModel, DOMHandlingError error) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.extra = error;
    }

    /**
     * Sets kind 1 and stores onSuccess in extra. Because kind is fixed here, the cast of extra in
     * invoke always matches what was stored.
     */
    public DealDetailsResultDispatcher(Function1 onSuccess, DealsViewModel viewModel) {
        this.kind = 1;
        this.extra = onSuccess;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return DealsViewModel$addDealWithProducts$1.showValidationError(this.viewModel, (DOMHandlingError) this.extra, (DealDetails) arg);
            default:
                return DealsViewModel.invokeOnSuccessAndValidateDealType((Function1) this.extra, this.viewModel, (DealDetails) arg);
        }
    }
}
