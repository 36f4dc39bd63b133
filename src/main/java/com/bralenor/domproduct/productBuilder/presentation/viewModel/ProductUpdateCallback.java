/*
 * Keeps the view model, an update flag and the product that was requested, so that when a cart
 * update response arrives later it can be handed to the view model's update-response handler
 * together with the context of the original request.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel;

import com.bralenor.domproduct.productBuilder.data.UpdateCartProductResponse;
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.ProductBuilderUIModel;

import kotlin.jvm.functions.Function1;

public final class ProductUpdateCallback implements Function1 {
    /**
     * Passed through unchanged as the first argument of the response handler.
     */
    public final boolean isUpdate;
    public final ProductBuilderUIModel requestedProduct;
    public final ProductBuilderViewModel viewModel;

    public ProductUpdateCallback(ProductBuilderViewModel productBuilderViewModel, boolean isUpdate, ProductBuilderUIModel productBuilderUIModel) {
        this.isUpdate = isUpdate;
        this.viewModel = productBuilderViewModel;
        this.requestedProduct = productBuilderUIModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ProductBuilderUIModel productBuilderUIModel = this.requestedProduct;
        // The argument is cast to UpdateCartProductResponse, so any other payload type throws
        // ClassCastException; the captured fields are passed in their stored state.
        return ProductBuilderViewModel$tryToUpdateProductToCart$1$1$1.onUpdateResponse(this.isUpdate, this.viewModel, productBuilderUIModel, (UpdateCartProductResponse) obj);
    }
}
