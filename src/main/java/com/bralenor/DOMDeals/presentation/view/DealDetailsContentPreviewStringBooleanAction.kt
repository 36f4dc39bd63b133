/*
 * An object implementing (String, Boolean?) -> Unit whose invoke ignores both arguments.
 */
package com.bralenor.domdeals.presentation.view

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

object DealDetailsContentPreviewStringBooleanAction : (String, Boolean?) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(p1: String, p2: Boolean?) {
    }
}
