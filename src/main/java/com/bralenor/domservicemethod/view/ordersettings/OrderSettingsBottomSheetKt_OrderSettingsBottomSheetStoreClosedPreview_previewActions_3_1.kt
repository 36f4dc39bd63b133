/*
 * Stateless do-nothing action object; because it is a singleton, all callers share this one
 * instance.
 */
package com.bralenor.domservicemethod.view.ordersettings

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

internal object OrderSettingsBottomSheetKt_OrderSettingsBottomSheetStoreClosedPreview_previewActions_3_1: Function0<Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {
    }
}
