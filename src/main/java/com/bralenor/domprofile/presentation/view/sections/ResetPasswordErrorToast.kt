/*
 * Shows a danger-styled toast for a failed password reset, padded and tagged so tests can find it,
 * and passes closing back to the caller through onToastClosed.
 */
package com.bralenor.domprofile.presentation.view.sections

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.bralenor.dompiecraftdsm.components.toast.Toast
import com.bralenor.dompiecraftdsm.components.toast.ToastActionState
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.R

internal const val RESET_PASSWORD_ERROR_TOAST_TAG = "ResetPasswordErrorToast"

@Composable
internal fun ResetPasswordErrorToast(
    message: String?,
    onToastClosed: () -> Unit,
) {
    // A null message falls back to the generic sorry-an-error string resource, so the toast always
    // shows some text. Whether the toast stays visible is left to the caller.
    Toast(
        modifier = Modifier
            .padding(DomSize.xSmall)
            .testTag(RESET_PASSWORD_ERROR_TOAST_TAG),
        data = ToastData(
            message = message ?: stringResource(R.string.dom_profile_we_are_sorry_an_error_has_occurred),
            toastType = ToastType.DANGER,
        ),
        action = ToastActionState(onClose = onToastClosed),
    )
}
