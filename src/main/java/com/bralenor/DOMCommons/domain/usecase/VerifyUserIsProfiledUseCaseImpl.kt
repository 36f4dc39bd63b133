/*
 * Reports whether customer info is stored, running the storage read on an injectable dispatcher
 * that defaults to Dispatchers.Default.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.state.DomainResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VerifyUserIsProfiledUseCaseImpl(
    private val storageInteractor: StorageInteractor,
    private val dispatcher : CoroutineDispatcher = Dispatchers.Default

) : VerifyUserIsProfiledUseCase {

    /**
     * Always returns Success, holding true when getCustomerInfo returns non-null and false when it
     * returns null.
     */
    override suspend fun execute(): DomainResult.Success<Boolean> = withContext(dispatcher) {
        val customerInfo = storageInteractor.getCustomerInfo()
        DomainResult.Success(customerInfo != null)
    }
}
