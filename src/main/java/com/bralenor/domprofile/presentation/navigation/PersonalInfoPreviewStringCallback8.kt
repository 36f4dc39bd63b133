/*
 * Defines a singleton callback over one String whose invoke has no effect at all.
 */
package com.bralenor.domprofile.presentation.navigation

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object PersonalInfoPreviewStringCallback8 : Function1<String, Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: String) {}
}
