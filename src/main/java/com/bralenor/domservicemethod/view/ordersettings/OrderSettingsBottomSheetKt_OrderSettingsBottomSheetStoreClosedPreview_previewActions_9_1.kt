/*
 * Singleton callback receiving a ServiceMethodType named it; the empty body never reads that
 * value, so each call completes with no state changed anywhere.
 */
package com.bralenor.domservicemethod.view.ordersettings

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.ServiceMethodType

internal object OrderSettingsBottomSheetKt_OrderSettingsBottomSheetStoreClosedPreview_previewActions_9_1: Function1<ServiceMethodType, Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: ServiceMethodType) {
    }
}
