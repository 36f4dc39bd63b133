/*
 * Maps a product builder error to user-facing text from the CMS. Generic errors return the retry
 * message at once. A reward-to-cart failure looks up the current store and, if that store has a
 * phone number, asks the user to call it.
 */
package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.domproduct.DOMCMSEnumKeys

class GetProductBuilderErrorMessageUseCaseImpl(
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
) : GetProductBuilderErrorMessageUseCase {

    override suspend fun getErrorMessageFromError(errorType: ProductBuilderError): String {
        // Only the reward case reaches the store lookup, because the generic branch returns early.
        val storeInfo = when (errorType) {
            ProductBuilderError.ADD_REWARD_TO_CART_CODE -> getInfoStoreUseCase.get()
            ProductBuilderError.GENERIC_ERROR -> {
                return stringFromCMS(
                    DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE,
                )
            }
        }

        // A missing store, a null phone or a blank phone all fall back to the same retry message.
        val errorMessageStoreCall = storeInfo?.phone?.takeIf { it.isNotBlank() }
            ?.let { phoneNumber ->
                stringFromCMS(DOMCMSEnumKeys.ERROR_CALL_STORE_AT, phoneNumber)
            } ?: stringFromCMS(DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE)

        return errorMessageStoreCall
    }
}
