/*
 * Singleton one-Boolean callback whose empty body ignores the value, so sending true or false
 * through it changes nothing.
 */
package com.bralenor.domservicemethod.view.ordersettings

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

internal object OrderSettingsBottomSheetKt_OrderSettingsBottomSheet_3_1_1_1_1_1_confirmServiceMethodFutureTimeSectionActions_4_1: Function1<Boolean, Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(value: Boolean) {
    }
}
