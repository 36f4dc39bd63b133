/*
 * Singleton implementing (ProfileInfoFormState) -> Unit that ignores its argument, so one shared
 * instance can fill any form-state callback parameter.
 */
package com.bralenor.domprofile.presentation.view.settings.personalinfo

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domprofile.presentation.state.ProfileInfoFormState

object PersonalInfoViewPreviewFormStateHandler : (ProfileInfoFormState) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: ProfileInfoFormState) = Unit
}
