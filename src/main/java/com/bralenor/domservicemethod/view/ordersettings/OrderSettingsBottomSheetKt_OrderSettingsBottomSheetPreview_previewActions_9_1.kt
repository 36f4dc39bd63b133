/*
 * Singleton callback for a ServiceMethodType that leaves its argument unused, so passing any value
 * through it triggers no work and stores nothing.
 */
package com.bralenor.domservicemethod.view.ordersettings

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.ServiceMethodType

internal object OrderSettingsBottomSheetKt_OrderSettingsBottomSheetPreview_previewActions_9_1: Function1<ServiceMethodType, Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: ServiceMethodType) {
    }
}
