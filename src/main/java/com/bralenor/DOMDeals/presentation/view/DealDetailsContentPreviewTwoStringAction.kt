/*
 * An object implementing (String, String) -> Unit whose invoke ignores both strings.
 */
package com.bralenor.domdeals.presentation.view

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

object DealDetailsContentPreviewTwoStringAction : (String, String) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(p1: String, p2: String) {
    }
}
