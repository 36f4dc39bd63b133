/*
 * Supplies a store-list clear action of type () -> Unit that does nothing when invoked, excluded
 * from coverage reporting.
 */
package com.bralenor.domservicemethod.presentation.view.steps.method.carryout

import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport

internal class CarryoutFormStoreListClearAction : () -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {
        // No action needed
    }
}
