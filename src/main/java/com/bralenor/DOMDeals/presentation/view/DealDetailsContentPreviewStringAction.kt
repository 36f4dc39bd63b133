/*
 * An object implementing (String?) -> Unit whose invoke ignores its nullable string.
 */
package com.bralenor.domdeals.presentation.view

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

object DealDetailsContentPreviewStringAction : (String?) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(p1: String?) {
    }
}
