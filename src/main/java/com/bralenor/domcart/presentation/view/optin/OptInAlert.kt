/*
 * Turns a failed opt-in request into an error toast and shows nothing for any other request state.
 * The preview builds an Error state from an unknown-error message.
 */
package com.bralenor.domcart.presentation.view.optin

import androidx.compose.runtime.Composable
import com.bralenor.domcart.presentation.state.OptInsState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.errorMessage
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast

@Composable
internal fun OptInAlert(
    state: OptInsState,
    onAlertClosed: () -> Unit,
) {
    when (val requestState = state.optInRequestState) {
        is PresentationRequestState.Error -> {
            // Uses the handling error's message first and state.fallback second, and returns
            // without a toast when both are null.
            val message =
                requestState.handlingError.errorMessage() ?: state.fallback ?: return
            // visible is always true, so the toast stays only while the state is Error, and
            // onAlertClosed lets the caller move it on.
            ErrorToast(text = message, visible = true, dismissible = true, onToastClosed = onAlertClosed)
        }

        else -> Unit
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun OptInAlertPreview() {
    val error = PresentationRequestState.Error(
        handlingError = DOMHandlingError(
            messages = mapOf(DOMError.Unknown to "Any error"),
        ),
    )

    val state = OptInsState(
        optInRequestState = error,
    )

    OptInAlert(state = state, onAlertClosed = {})
}
