/*
 * Supplies a singleton one-argument callback that takes a DeleteAccountValidationType and ignores
 * it, so invoking it changes nothing and returns Unit.
 */
package com.bralenor.domprofile.presentation.navigation

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domprofile.presentation.utils.DeleteAccountValidationType

private object PersonalInfoPreviewValidationCallback5 :
    Function1<DeleteAccountValidationType, Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: DeleteAccountValidationType) {}
}
