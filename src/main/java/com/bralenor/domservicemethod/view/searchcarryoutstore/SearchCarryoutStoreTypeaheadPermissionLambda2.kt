package com.bralenor.domservicemethod.view.searchcarryoutstore

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * No-op Function0<Unit> object; calling it does nothing and returns Unit.
 */
internal object SearchCarryoutStoreTypeaheadPermissionLambda2 : Function0<Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {
        // This is a stub for the preview
    }
}
