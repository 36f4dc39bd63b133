/*
 * A single object implementing Function0<Unit>; invoking it has no effect and yields only Unit.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import kotlin.jvm.functions.Function0

internal object LoyaltyDealsCardMemberExclusiveLockedPreview1Lambda : Function0<Unit> {
    /**
     * As an object it has exactly one instance, shared by all callers.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {}
}
