/*
 * Suspend callback for successful cart updates, which fixes at construction whether the deal
 * should be force-removed.
 */
package com.bralenor.domproduct.presentation.viewmodel.builder

import com.bralenor.domproduct.presentation.data.builder.UpdateItemToCartResponse

/**
 * 购物车更新成功回调处理器
 * Success callback handler for cart update operations
 */
class UpdateCartSuccessHandler(
    private val viewModel: BuilderViewModel,
    private val shouldForceRemoveDeal: Boolean
) : suspend (UpdateItemToCartResponse) -> Unit {
    override suspend fun invoke(response: UpdateItemToCartResponse) {
        // The same flag is passed with every response that this instance receives.
        viewModel.handleUpdateCartSuccess(response, shouldForceRemoveDeal)
    }
}
