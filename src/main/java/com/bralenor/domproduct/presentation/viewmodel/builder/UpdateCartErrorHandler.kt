/*
 * Suspend callback for failed cart updates; unlike the cart-operation error handlers, it carries
 * no CartOperationType, so the error goes to handleUpdateCartError alone.
 */
package com.bralenor.domproduct.presentation.viewmodel.builder

import com.bralenor.domnetworksdk.handler.DOMHandlingError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

/**
 * 购物车更新错误回调处理器
 * Error callback handler for cart update operations
 */
class UpdateCartErrorHandler(
    private val viewModel: BuilderViewModel,
    private val scope: CoroutineScope
) : suspend (DOMHandlingError) -> Unit {
    override suspend fun invoke(error: DOMHandlingError) {
        // The scope's Job goes to the semaphore step before the error is reported.
        viewModel.processSemaphoreOnError(scope.coroutineContext.job)
        viewModel.handleUpdateCartError(error)
    }
}
