/*
 * A private event handler of type (WaterfallUpsellEvent) -> Unit that ignores every event it
 * receives, excluded from Jacoco coverage reports.
 */
package com.bralenor.domcommons.presentation.productUpsell

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object StJudeWaterfallUpsellPreviewLambda : (WaterfallUpsellEvent) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: WaterfallUpsellEvent) {
        // no-op
    }
}
