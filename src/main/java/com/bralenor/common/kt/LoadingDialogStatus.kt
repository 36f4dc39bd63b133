/*
 * Two-state signal for showing or hiding the loading dialog.
 */
package com.bralenor.common.kt

enum class LoadingDialogStatus {
    SHOW, HIDE
}
