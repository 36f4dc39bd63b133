/*
 * Supplies form state: each call returns SMDataState.Data() built with all its default arguments,
 * excluded from coverage reporting.
 */
package com.bralenor.domservicemethod.presentation.view.steps.method.carryout

import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport
import com.bralenor.domservicemethod.presentation.view.viewmodel.SMDataState

internal class CarryoutFormInitialStateProvider : () -> SMDataState {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() = SMDataState.Data()
}
