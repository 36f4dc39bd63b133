/*
 * Provides a single shared () -> Unit instance whose invocation performs no work and holds no
 * state.
 */
package com.bralenor.domservicemethod.view.ordersettings

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

internal object OrderSettingsBottomSheetKt_OrderSettingsBottomSheetPreview_previewActions_3_1: Function0<Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {
    }
}
