/*
 * Shows AnimatedToast with ToastType.DANGER, whose default duration is LONG; the tag defaults to
 * ERROR_TOAST_TAG.
 */
package com.bralenor.dompiecraftdsm.components.toast

import androidx.compose.runtime.Composable

const val ERROR_TOAST_TAG: String = "ErrorToastTag"

@Composable
fun ErrorToast(
    text: String,
    visible: Boolean,
    dismissible: Boolean,
    tag: String = ERROR_TOAST_TAG,
    onToastClosed: () -> Unit,
) {
    AnimatedToast(text, visible, dismissible, tag, ToastType.DANGER, onToastClosed)
}
