/*
 * Supplies a (Boolean) -> Unit toggle handler that ignores the enabled value; its invoke is
 * excluded from coverage reporting.
 */
package com.bralenor.domservicemethod.presentation.view.steps.method.carryout

import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport

internal class CarryoutFormToggleIgnorer : (Boolean) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(enabled: Boolean) {
        // No action needed
    }
}
