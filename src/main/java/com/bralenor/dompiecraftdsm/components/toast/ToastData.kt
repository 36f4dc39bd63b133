/*
 * Holds one toast's text and display options as a Parcelable value, with a factory that takes the
 * duration from the toast type.
 */
package com.bralenor.dompiecraftdsm.components.toast

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ToastData(
    val text: String,
    val toastType: ToastType = ToastType.INFO,
    val duration: ToastDuration? = null,
    val showLeadIcon: Boolean = false,
    val tag: String = "toastBox",
    val customIconRes: Int? = null,
    val dismissible: Boolean = true,
) : Parcelable {
    companion object {
        /**
         * Leaves tag and dismissible at their defaults; showLeadIcon is passed by position, which
         * compiles only while it stays fourth in the constructor.
         */
        fun map(
            text: String,
            showLeadIcon: Boolean = false,
            customIconRes: Int? = null,
            toastType: ToastType,
        ) = ToastData(
            text,
            toastType,
            duration = toastType.defaultDuration,
            showLeadIcon,
            customIconRes = customIconRes,
        )
    }
}
