/*
 * Shows a danger-styled toast for a failed reset-password send, using the given message or, when
 * it is null, a generic CMS "try again" text, and reports the close action back through the
 * caller's callback.
 */
package com.bralenor.domprofile.presentation.view.sections

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.toast.Toast
import com.bralenor.dompiecraftdsm.components.toast.ToastActionState
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.DOMCMSEnumKeys

/**
 * Public so UI tests can find the toast node by this tag.
 */
const val RESET_PASSWORD_ERROR_TOAST_TAG = "SendResetPasswordErrorToast"

@Composable
fun SendResetPasswordErrorToast(
    message: String?,
    onToastClosed: () -> Unit,
) {
    // Only null triggers the CMS fallback; any non-null message, even a blank one, is shown
    // unchanged.
    val unknownErrorMessage = message
        ?: cmsString(DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE)
    Toast(
        modifier =
            Modifier
                .padding(DomSize.xSmall)
                .testTag(RESET_PASSWORD_ERROR_TOAST_TAG),
        data =
            ToastData(
                text = unknownErrorMessage,
                toastType = ToastType.DANGER,
            ),
        action =
            ToastActionState(
                onToastClosed = onToastClosed,
            ),
    )
}

/**
 * Preview-only and excluded from coverage; the fixed message means the CMS fallback is not shown,
 * and the trailing lambda is a no-op onToastClosed.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun SendResetPasswordErrorToastPreview() {
    SendResetPasswordErrorToast(
        message = "errorMessage",
    ) {}
}
