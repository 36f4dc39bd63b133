/*
 * Suspend callback for failed cart operations: it hands the scope's Job to the view model's
 * semaphore step, then reports the error with the stored CartOperationType.
 */
package com.bralenor.domproduct.presentation.viewmodel.builder

import com.bralenor.domnetworksdk.handler.DOMHandlingError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

/**
 * 购物车操作错误回调处理器
 * Error callback handler for cart operations
 */
class AddToCartErrorHandler(
    private val viewModel: BuilderViewModel,
    private val scope: CoroutineScope,
    private val operation: CartOperationType
) : suspend (DOMHandlingError) -> Unit {
    override suspend fun invoke(error: DOMHandlingError) {
        // job throws IllegalStateException if the scope's context has no Job, so the error
        // handling on the next line would not run.
        viewModel.processSemaphoreOnError(scope.coroutineContext.job)
        viewModel.handleCartOperationError(error, operation)
    }
}
