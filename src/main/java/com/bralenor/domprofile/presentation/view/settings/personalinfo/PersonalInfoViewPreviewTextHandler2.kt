/*
 * Singleton (String) -> Unit whose invoke ignores the given string, giving a shared do-nothing
 * text callback.
 */
package com.bralenor.domprofile.presentation.view.settings.personalinfo

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

object PersonalInfoViewPreviewTextHandler2 : (String) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: String) = Unit
}
