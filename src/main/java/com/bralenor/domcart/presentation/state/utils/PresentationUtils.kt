/*
 * Supplies CMS-backed error messages, promo-code validation and store-selection error info, each
 * read from DOMCMSStrings at call time.
 */
package com.bralenor.domcart.presentation.state.utils

import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.validations.NotEmptyValidation
import com.bralenor.dompiecraftdsm.validations.Validation

object PresentationUtils {
    const val NO_DELAY = 0L

    /**
     * With a store phone, passes it to the call-store message; a null phone falls back to the
     * generic try-again message.
     */
    fun defaultErrorMessage(storePhone: String? = null): String {
        return storePhone?.let { DOMCMSStrings.getValue(DOMCMSEnumKeys.ERROR_CALL_STORE_AT.key, it) }
            ?: DOMCMSStrings.getValue(DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE.key)
    }

    fun promoCodeValidation(): List<Validation> {
        return listOf(NotEmptyValidation(DOMCMSStrings.getValue(DOMCMSEnumKeys.ADD_PROMO_CODE_ERROR_MESSAGE.key)))
    }

    fun selectAStoreErrorInfo() = GenericInputErrorInfo(
        enabled = true,
        errorMessage = DOMCMSStrings.getValue(DOMCMSEnumKeys.PLEASE_SELECT_A_STORE.key),
    )
}
