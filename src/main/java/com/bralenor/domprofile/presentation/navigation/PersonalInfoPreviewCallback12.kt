/*
 * Holds a singleton zero-argument function object with an empty invoke body.
 */
package com.bralenor.domprofile.presentation.navigation

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object PersonalInfoPreviewCallback12 : Function0<Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {}
}
