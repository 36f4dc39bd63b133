/*
 * An object implementing (DealDetailsEvent) -> Unit whose invoke ignores the event, usable
 * wherever such a callback is required.
 */
package com.bralenor.domdeals.presentation.view

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domdeals.presentation.viewModel.DealDetailsEvent

object DealDetailsContentPreviewEventAction : (DealDetailsEvent) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(p1: DealDetailsEvent) {
    }
}
