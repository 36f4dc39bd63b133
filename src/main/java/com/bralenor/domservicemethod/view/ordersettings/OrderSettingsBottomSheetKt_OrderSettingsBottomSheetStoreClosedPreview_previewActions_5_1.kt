/*
 * Singleton that takes one Boolean and discards it, so neither true nor false changes any state.
 */
package com.bralenor.domservicemethod.view.ordersettings

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

internal object OrderSettingsBottomSheetKt_OrderSettingsBottomSheetStoreClosedPreview_previewActions_5_1: Function1<Boolean, Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(value: Boolean) {
    }
}
