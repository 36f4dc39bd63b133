package com.bralenor.domprofile.presentation.view.signup

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

// No-op text callback used by the strict password preview.
internal class SignupViewStrictPasswordPreviewThirdTextListener : (String) -> Unit {
    /**
     * Drops every text change without effect, and is kept out of the coverage report.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: String) {
    }

    companion object {
        /**
         * Stateless, so one shared static field serves all callers.
         */
        @JvmField
        val INSTANCE = SignupViewStrictPasswordPreviewThirdTextListener()
    }
}
