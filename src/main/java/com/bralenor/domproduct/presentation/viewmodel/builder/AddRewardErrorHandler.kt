/*
 * Suspend callback for failed coupon additions, which forwards the error to BuilderViewModel
 * together with the scope's Job and the stored operation type.
 */
package com.bralenor.domproduct.presentation.viewmodel.builder

import com.bralenor.domnetworksdk.handler.DOMHandlingError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

/**
 * 优惠券添加错误回调处理器
 * Error callback handler for coupon addition
 */
class AddRewardErrorHandler(
    private val viewModel: BuilderViewModel,
    private val scope: CoroutineScope,
    private val operation: CartOperationType
) : suspend (DOMHandlingError) -> Unit {
    override suspend fun invoke(error: DOMHandlingError) {
        // The semaphore step runs first; job throws IllegalStateException when the scope's context
        // has no Job, and then the error is never reported.
        viewModel.processSemaphoreOnError(scope.coroutineContext.job)
        viewModel.handleCartOperationError(error, operation)
    }
}
