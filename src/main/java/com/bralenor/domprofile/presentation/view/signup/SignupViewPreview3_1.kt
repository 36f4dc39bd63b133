/*
 * Implements (Boolean) -> Unit, so this object can be passed where a toggle callback lambda is
 * expected.
 */
package com.bralenor.domprofile.presentation.view.signup

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

// No-op toggle callback used by the sign-up preview.
internal class SignupViewPreviewCheckedListener : (Boolean) -> Unit {
    /**
     * The checked value is discarded and no state is kept.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(value: Boolean) {
    }

    companion object {
        @JvmField
        val INSTANCE = SignupViewPreviewCheckedListener()
    }
}
