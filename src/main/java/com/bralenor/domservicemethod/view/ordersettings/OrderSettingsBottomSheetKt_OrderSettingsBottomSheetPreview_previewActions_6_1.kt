/*
 * Two-argument singleton callback that discards both the nullable Long, including null, and the
 * FutureTimeState, leaving nothing changed after any call.
 */
package com.bralenor.domservicemethod.view.ordersettings

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domservicemethod.data.futureTime.FutureTimeState

internal object OrderSettingsBottomSheetKt_OrderSettingsBottomSheetPreview_previewActions_6_1: Function2<Long?, FutureTimeState, Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(
        value: Long?,
        state: FutureTimeState,
    ) {
    }
}
