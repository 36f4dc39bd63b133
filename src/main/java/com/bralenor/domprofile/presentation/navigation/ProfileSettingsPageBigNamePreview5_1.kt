/*
 * A stateless instance that can be passed as a (DeleteAccountValidationType) -> Unit callback and
 * accepts any validation type without acting on it.
 */
package com.bralenor.domprofile.presentation.navigation

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domprofile.presentation.utils.DeleteAccountValidationType

// Param 1 wrapped function
internal object ProfileSettingsPageBigNamePreview5_1 : Function1<DeleteAccountValidationType, Unit>
{
    /**
     * No branch on the type; Unit is returned for every value.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: DeleteAccountValidationType)
    {

    }
}
