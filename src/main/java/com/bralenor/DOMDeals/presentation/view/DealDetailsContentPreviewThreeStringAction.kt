/*
 * An object implementing (String, String, String) -> Unit whose invoke ignores all three strings.
 */
package com.bralenor.domdeals.presentation.view

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

object DealDetailsContentPreviewThreeStringAction : (String, String, String) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(p1: String, p2: String, p3: String) {
    }
}
