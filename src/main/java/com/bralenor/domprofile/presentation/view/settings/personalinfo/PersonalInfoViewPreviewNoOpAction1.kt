/*
 * Singleton () -> Unit that does nothing when invoked, filling a no-argument callback slot.
 */
package com.bralenor.domprofile.presentation.view.settings.personalinfo

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

object PersonalInfoViewPreviewNoOpAction1 : () -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() = Unit
}
