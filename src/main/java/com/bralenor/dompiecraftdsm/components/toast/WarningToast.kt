/*
 * Shows a warning-styled toast by passing its arguments plus ToastType.WARNING into AnimatedToast.
 * AnimatedToast wraps a Toast in AnimatedVisibility, so changing visible animates it in or out.
 * The close action is forwarded unchanged to onToastClosed.
 */
package com.bralenor.dompiecraftdsm.components.toast

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Default tag, so UI tests can find the toast when a caller passes no tag of its own.
 */
public const val WARNING_TOAST_TAG: String = "WarningToastTag"

@Composable
public fun WarningToast(
    text: String,
    visible: Boolean,
    dismissible: Boolean,
    tag: String = WARNING_TOAST_TAG,
    onToastClosed: () -> Unit,
) {
    AnimatedToast(text, visible, dismissible, tag, ToastType.WARNING, onToastClosed)
}

/**
 * Shared body of the error, info, success and warning toasts.
 */
@Composable
internal fun AnimatedToast(
    text: String,
    visible: Boolean,
    dismissible: Boolean,
    tag: String,
    type: ToastType,
    onToastClosed: () -> Unit,
) {
    // Padding and the test tag sit on the animated wrapper rather than the Toast. The content
    // lambda, which builds ToastData, only runs while the toast is shown or animating out.
    AnimatedVisibility(
        modifier =
            Modifier
                .padding(
                    start = DomSize.medium,
                    top = DomSize.regular,
                    end = DomSize.medium,
                ).testTag(tag),
        visible = visible,
        content = {
            val toastData = ToastData(text = text, toastType = type, dismissible = dismissible)
            Toast(
                data = toastData,
                action = ToastActionState { onToastClosed() },
            )
        },
    )
}

@Composable
@ExcludeFromJacocoGeneratedReport
public fun WarningToastPreview() {
    // Renders the toast already visible and dismissible, with a close callback that does nothing.
    WarningToast("Warning Toast", visible = true, true) {}
}
