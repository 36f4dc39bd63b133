/*
 * Singleton (UpdateValidationType) -> Unit that ignores the validation type passed to it, giving
 * one shared do-nothing callback wherever such a handler is required.
 */
package com.bralenor.domprofile.presentation.view.settings.personalinfo

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domprofile.presentation.utils.UpdateValidationType

object PersonalInfoViewPreviewValidationTypeHandler : (UpdateValidationType) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: UpdateValidationType) = Unit
}
