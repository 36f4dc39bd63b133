/*
 * Holds the callback a toast runs when it closes; by default it does nothing.
 */
package com.bralenor.dompiecraftdsm.components.toast

data class ToastActionState(
    val onToastClosed: () -> Unit = {},
)
