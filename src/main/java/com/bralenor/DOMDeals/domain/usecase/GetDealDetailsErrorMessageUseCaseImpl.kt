/*
 * Maps deal-details errors to message text: only GENERIC_ERROR resolves a CMS string, and null or
 * any other value gives an empty string.
 */
package com.bralenor.domdeals.domain.usecase

import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.domdeals.DOMCMSEnumKeys
import com.bralenor.domdeals.data.DealDetailsErrors

class GetDealDetailsErrorMessageUseCaseImpl : GetDealDetailsErrorMessageUseCase {
    override suspend fun getMessageFromError(errorType: DealDetailsErrors?): String {
        val stringRes = when (errorType) {
            DealDetailsErrors.GENERIC_ERROR -> {
                stringFromCMS(DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE)
            }

            else -> ""
        }

        return stringRes
    }
}
