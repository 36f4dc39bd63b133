/*
 * Supplies a singleton callback taking a DeleteAccountUIState and a DeleteAccountValidationType
 * that ignores both arguments, leaving all state unchanged and returning Unit.
 */
package com.bralenor.domprofile.presentation.navigation

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domprofile.presentation.utils.DeleteAccountValidationType
import com.bralenor.domprofile.presentation.view.deleteAccount.DeleteAccountUIState

private object PersonalInfoPreviewStateCallback4 :
    Function2<DeleteAccountUIState, DeleteAccountValidationType, Unit> {
    /**
     * The parameters exist only to satisfy the Function2 signature.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(state: DeleteAccountUIState, type: DeleteAccountValidationType) {}
}
