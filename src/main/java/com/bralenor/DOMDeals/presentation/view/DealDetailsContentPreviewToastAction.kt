/*
 * An object implementing (ToastData?) -> Unit whose invoke ignores the toast data, including null.
 */
package com.bralenor.domdeals.presentation.view

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.toast.ToastData

object DealDetailsContentPreviewToastAction : (ToastData?) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(p1: ToastData?) {
    }
}
