/*
 * Supplies an (SMEvent) -> Unit handler for the store-list form that discards every event; its
 * invoke is excluded from coverage reporting.
 */
package com.bralenor.domservicemethod.presentation.view.steps.method.carryout

import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport
import com.bralenor.domservicemethod.presentation.view.viewmodel.SMEvent

internal class CarryoutFormStoreListEventIgnorer : (SMEvent) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(event: SMEvent) {
        // No action needed
    }
}
