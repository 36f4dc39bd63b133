/*
 * Single shared no-argument action whose invoke does nothing, so calling it causes no effect.
 */
package com.bralenor.domservicemethod.view.ordersettings

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

internal object OrderSettingsBottomSheetKt_OrderSettingsBottomSheet_2_1: Function0<Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {
    }
}
