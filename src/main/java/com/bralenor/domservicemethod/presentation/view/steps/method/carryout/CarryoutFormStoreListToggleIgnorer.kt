/*
 * Supplies a (Boolean) -> Unit toggle handler for the store-list form that ignores its value,
 * excluded from coverage reporting.
 */
package com.bralenor.domservicemethod.presentation.view.steps.method.carryout

import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport

internal class CarryoutFormStoreListToggleIgnorer : (Boolean) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(enabled: Boolean) {
        // No action needed
    }
}
