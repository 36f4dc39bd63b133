/*
 * A no-argument () -> Unit object whose invoke does nothing.
 */
package com.bralenor.domdeals.presentation.view

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

object DealDetailsContentPreviewNoOpAction : () -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {
    }
}
