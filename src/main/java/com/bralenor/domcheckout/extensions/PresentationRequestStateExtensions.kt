/*
 * Gives an Error state's server message, and any other state falls back to the generic phone-based
 * checkout error text.
 */
package com.bralenor.domcheckout.extensions

import androidx.compose.runtime.Composable
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.errorMessage

@Composable
fun <T> PresentationRequestState<T>.serverMessageOrDefault(phone: String?): String =
    (this as? PresentationRequestState.Error)?.errorMessage()
        ?: getGenericErrorMessage(phone)
