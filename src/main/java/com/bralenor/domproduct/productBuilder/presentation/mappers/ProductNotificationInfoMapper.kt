/*
 * Turns product messages into info toasts, keeping at most the first TOAST_AMOUNT (3) of them.
 */
package com.bralenor.domproduct.productBuilder.presentation.mappers

import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.components.toast.ToastType

internal class ProductNotificationInfoMapper {
    fun map(
        from: List<String>?,
    ): List<ToastData>? {
        // A null list gives null and an empty list gives an empty list; five messages give three
        // toasts.
        return from
            ?.take(TOAST_AMOUNT)
            ?.map {
                ToastData(
                    text = it,
                    toastType = ToastType.INFO,
                )
            }
    }

    companion object {
        private const val TOAST_AMOUNT = 3
    }
}
