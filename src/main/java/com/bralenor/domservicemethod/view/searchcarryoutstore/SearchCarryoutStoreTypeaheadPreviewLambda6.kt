package com.bralenor.domservicemethod.view.searchcarryoutstore

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * No-op callback object that satisfies a Function0<Unit> parameter where nothing should happen,
 * such as a preview.
 */
internal object SearchCarryoutStoreTypeaheadPreviewLambda6 : Function0<Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {
        // This is a stub for the preview
    }
}
