/*
 * Shows AnimatedToast with ToastType.INFO; the tag defaults to INFO_TOAST_TAG, and the other
 * arguments pass through unchanged.
 */
package com.bralenor.dompiecraftdsm.components.toast

import androidx.compose.runtime.Composable

const val INFO_TOAST_TAG: String = "InfoToastTag"

@Composable
fun InfoToast(
    text: String,
    visible: Boolean,
    dismissible: Boolean,
    tag: String = INFO_TOAST_TAG,
    onToastClosed: () -> Unit,
) {
    AnimatedToast(text, visible, dismissible, tag, ToastType.INFO, onToastClosed)
}
