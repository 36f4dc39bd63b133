/*
 * A single shared instance usable as a (DeleteAccountUIState, DeleteAccountValidationType) -> Unit
 * callback; both arguments are received and ignored.
 */
package com.bralenor.domprofile.presentation.navigation

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domprofile.presentation.utils.DeleteAccountValidationType
import com.bralenor.domprofile.presentation.view.deleteAccount.DeleteAccountUIState

// Param 2 wrapped function
internal object ProfileSettingsPageCommonNamePreview4_1 : Function2<DeleteAccountUIState, DeleteAccountValidationType, Unit>
{
    /**
     * Neither argument is read, so the result is Unit no matter what state or type is passed.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(state: DeleteAccountUIState, type: DeleteAccountValidationType)
    {

    }
}
