/*
 * Supplies an (SMEvent) -> Unit handler that accepts any event and discards it; its invoke is
 * excluded from coverage reporting.
 */
package com.bralenor.domservicemethod.presentation.view.steps.method.carryout

import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport
import com.bralenor.domservicemethod.presentation.view.viewmodel.SMEvent

internal class CarryoutFormEventIgnorer : (SMEvent) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(event: SMEvent) {
        // No action needed
    }
}
