/*
 * Fetches the previous-order pizza modal for a deal, but only for a profiled user while the
 * release flag is on and a store and cart are known. Any failed gate returns a generic
 * DOMHandlingError without calling the provider.
 */
package com.bralenor.domproduct.domain.usecase

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.usecase.VerifyUserIsProfiledUseCase
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domproduct.data.provider.ProductProvider
import com.bralenor.domproduct.domain.model.PreviousOrderPizzaModal
import com.bralenor.domproduct.domain.usecase.releaseFlag.RePizzaReleaseFlagUseCase

class PreviousOrderPizzaModalUseCaseImpl(
    private val productProvider: ProductProvider,
    private val storageInteractor: StorageInteractor,
    private val verifyUserIsProfiledUseCase: VerifyUserIsProfiledUseCase,
    private val rePizzaReleaseFlagUseCase: RePizzaReleaseFlagUseCase
) : PreviousOrderPizzaModalUseCase {
    override suspend fun execute(dealCode: String): DomainResult<PreviousOrderPizzaModal> {
        // The check's result passes through successOrNull, so a failed verification adds no
        // profiled value.
        val isProfiled = verifyUserIsProfiledUseCase.execute().successOrNull().isTrue()
        val isReleaseEnabled = rePizzaReleaseFlagUseCase.isReleaseFlagEnabled()
        // Both conditions must hold; either one false short-circuits before storage is read.
        if (!isProfiled || !isReleaseEnabled)
            return DomainResult.Error(DOMHandlingError())
        
        val storeId = storageInteractor.getStore()?.id
        val cartId = storageInteractor.getCartId()
        
        // isNullOrBlank also smart-casts both ids to non-null String for the call below; an empty
        // or whitespace-only id, such as "", is rejected too.
        if (storeId.isNullOrBlank() || cartId.isNullOrBlank()) {
            return DomainResult.Error(DOMHandlingError())
        }
        
        // The provider's result, success or error, is returned unchanged.
        return productProvider.previousOrderPizzaModal(
            storeId = storeId,
            cartId = cartId,
            dealCode = dealCode
        )
    }
}
