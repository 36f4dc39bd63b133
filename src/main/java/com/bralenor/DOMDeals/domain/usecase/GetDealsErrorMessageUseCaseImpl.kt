/*
 * Maps each deals error to a CMS message and reads the current store info for two cases. The when
 * is used as a value and has no else branch, so it must cover every DealsErrors case; adding a
 * case will not compile until it is handled here.
 */
package com.bralenor.domdeals.domain.usecase

import com.bralenor.domcommons.domain.models.deal.DealsErrors
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.domdeals.DOMCMSEnumKeys

class GetDealsErrorMessageUseCaseImpl(
    private val getInfoStoreUseCase: GetInfoStoreUseCase
) : GetDealsErrorMessageUseCase {
    override suspend fun getMessageFromError(errorType: DealsErrors): String {
        val stringRes = when (errorType) {
            DealsErrors.CODE_DEAL_NOT_FOUND -> {
                stringFromCMS(DOMCMSEnumKeys.DEAL_NOT_AVAILABLE_ERROR_MESSAGE)
            }

            DealsErrors.CODE_DEAL_CONFLICT -> {
                stringFromCMS(DOMCMSEnumKeys.THIS_DEAL_WILL_REPLACE_EXISTING_DEALS)
            }

            // Suggests the other dispatch: delivery stores get the carryout message. A
            // non-delivery store, a null dispatchType, or no store info all get the delivery
            // message.
            DealsErrors.CODE_DEAL_ALTERNATE_SERVICE_METHOD -> {
                getInfoStoreUseCase.get()?.let {
                    if (it.dispatchType?.isDelivery() == true) {
                        stringFromCMS(DOMCMSEnumKeys.ALTERNATE_CARRYOUT_MESSAGE)
                    } else {
                        stringFromCMS(DOMCMSEnumKeys.ALTERNATE_DELIVERY_MESSAGE)
                    }
                } ?: stringFromCMS(DOMCMSEnumKeys.ALTERNATE_DELIVERY_MESSAGE)
            }

            DealsErrors.CODE_DEAL_NO_FUTURE_ORDER_ALLOWED -> {
                stringFromCMS(DOMCMSEnumKeys.DEAL_NO_FUTURE_ORDERS_ALLOWED_MESSAGE)
            }

            DealsErrors.CODE_DEAL_UNAVAILABLE_FOR_TIMING -> {
                stringFromCMS(DOMCMSEnumKeys.DEAL_UNAVAILABLE_FOR_TIMING)
            }

            // Expired or not-yet-effective deals reuse the generic try-again text.
            DealsErrors.CODE_DEAL_NOT_EFFECTIVE_OR_EXPIRED -> {
                stringFromCMS(DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE)
            }

            DealsErrors.GENERIC_ERROR -> {
                // If the store has a phone, the call-the-store message is built with it; a missing
                // store or phone falls back to the try-again text.
                getInfoStoreUseCase.get()?.phone?.let {phone ->
                    stringFromCMS(DOMCMSEnumKeys.ERROR_CALL_STORE_AT, phone)
                }?:stringFromCMS(DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE)
            }
        }

        return stringRes
    }
}
