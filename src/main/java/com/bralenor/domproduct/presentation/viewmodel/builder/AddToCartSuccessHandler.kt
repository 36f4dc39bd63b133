/*
 * Suspend callback that forwards each successful AddItemToCartResponse to
 * BuilderViewModel.handleAddToCartSuccess and keeps no state besides the view model reference.
 */
package com.bralenor.domproduct.presentation.viewmodel.builder

import com.bralenor.domproduct.presentation.data.builder.AddItemToCartResponse

/**
 * 购物车操作成功回调处理器
 * Success callback handler for cart operations
 */
class AddToCartSuccessHandler(
    private val viewModel: BuilderViewModel
) : suspend (AddItemToCartResponse) -> Unit {
    override suspend fun invoke(response: AddItemToCartResponse) {
        viewModel.handleAddToCartSuccess(response)
    }
}
