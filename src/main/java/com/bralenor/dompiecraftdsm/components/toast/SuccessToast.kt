/*
 * Shows AnimatedToast with ToastType.SUCCESS; the tag defaults to SUCCESS_TOAST_TAG, and the other
 * arguments pass through unchanged.
 */
package com.bralenor.dompiecraftdsm.components.toast

import androidx.compose.runtime.Composable

const val SUCCESS_TOAST_TAG: String = "SuccessToastTag"

@Composable
fun SuccessToast(
    text: String,
    visible: Boolean,
    dismissible: Boolean,
    tag: String = SUCCESS_TOAST_TAG,
    onToastClosed: () -> Unit,
) {
    AnimatedToast(text, visible, dismissible, tag, ToastType.SUCCESS, onToastClosed)
}
