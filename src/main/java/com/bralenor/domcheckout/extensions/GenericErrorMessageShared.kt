/*
 * Builds the checkout error text from CMS strings, asking the user to call the store when a phone
 * number is known.
 */
package com.bralenor.domcheckout.extensions

import androidx.compose.runtime.Composable
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domconfiguration.cms.cmsString

@Composable
fun getGenericErrorMessage(phone: String?): String {
    // An empty phone string counts as missing.
    val validPhone = phone?.takeIf { it.isNotEmpty() }
    return validPhone?.let {
        cmsString(DOMCMSEnumKeys.ERROR_CALL_STORE_TO_PLACE_ORDER, it)
    } ?: cmsString(DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE)
}
