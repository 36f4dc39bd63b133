package com.bralenor.domservicemethod.view.searchcarryoutstore

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * No-op callback object; invoking it has no effect, so it can be passed wherever a Function0<Unit>
 * is expected.
 */
internal object SearchCarryoutStoreTypeaheadPreviewLambda7 : Function0<Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {
        // This is a stub for the preview
    }
}
