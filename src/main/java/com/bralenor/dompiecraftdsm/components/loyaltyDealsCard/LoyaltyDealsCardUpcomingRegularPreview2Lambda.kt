/*
 * One stateless no-op function object of type Function0<Unit>, callable with no arguments.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import kotlin.jvm.functions.Function0

internal object LoyaltyDealsCardUpcomingRegularPreview2Lambda : Function0<Unit> {
    /**
     * With nothing in the body, invoking it has no observable effect at all.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {}
}
