/*
 * Pulls readable text and structured fields out of a DOMHandlingError and out of the Error
 * presentation state that wraps it. Message lookups skip any entry keyed by DOMError.BAD_REQUEST
 * and take the first remaining value. The extension map is flattened into an ErrorExtensionsData
 * built from five string fields.
 */
package com.bralenor.domcommons.presentation

import com.bralenor.domcommons.domain.models.ErrorExtensionsData
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.dompiecraftdsm.extensions.isTrue

fun PresentationRequestState.Error.errorMessage(): String? = this.handlingError.notEmptyErrorMessage()

fun <T> PresentationRequestState<T>.errorMessage(): String? = (this as? PresentationRequestState.Error)?.errorMessage()

/**
 * For example, if the map holds a BAD_REQUEST entry and then a second entry, the second entry's
 * text is returned.
 */
fun DOMHandlingError.errorMessage(): String? = this.messages.filterNot { it.key == DOMError.BAD_REQUEST }.values.firstOrNull()

/**
 * Each field is built with a string template, so a missing key or a null extensions map comes out
 * as the text "null", not as a Kotlin null.
 */
fun DOMHandlingError.getExtensionsData(): ErrorExtensionsData {
    val error = extensions?.get("code")
    val errorCode = "$error"
    val errorTitle = "${extensions?.get("title")}"
    val errorSecondaryMessage = "${extensions?.get("secondary")}"
    val errorPrimaryMessage = "${extensions?.get("primary")}"
    val alternateServiceMethod = "${extensions?.get("alternateServiceMethod")}"
    return ErrorExtensionsData(
        errorSecondaryMessage,
        errorPrimaryMessage,
        errorTitle,
        errorCode,
        alternateServiceMethod
    )
}

/**
 * Same lookup as errorMessage, but the result is kept only when isTrue accepts its non-blank
 * check, so a blank first message gives null.
 */
fun DOMHandlingError.notEmptyErrorMessage(): String? =
    this.messages.filterNot { it.key == DOMError.BAD_REQUEST }.values.firstOrNull().takeIf { (it?.isNotBlank()).isTrue() }
