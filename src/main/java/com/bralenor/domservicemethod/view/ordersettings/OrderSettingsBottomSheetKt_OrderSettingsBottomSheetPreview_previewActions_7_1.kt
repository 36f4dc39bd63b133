/*
 * Two-argument singleton callback that receives a String and a FutureTimeState and reads neither,
 * so any text passed in, with any state, produces no effect.
 */
package com.bralenor.domservicemethod.view.ordersettings

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domservicemethod.data.futureTime.FutureTimeState

internal object OrderSettingsBottomSheetKt_OrderSettingsBottomSheetPreview_previewActions_7_1: Function2<String, FutureTimeState, Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(
        value: String,
        state: FutureTimeState,
    ) {
    }
}
