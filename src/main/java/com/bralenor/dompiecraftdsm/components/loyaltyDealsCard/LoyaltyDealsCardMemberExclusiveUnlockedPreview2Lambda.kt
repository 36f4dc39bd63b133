/*
 * Supplies an empty action as a singleton Function0<Unit>; calling it leaves all state unchanged.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import kotlin.jvm.functions.Function0

internal object LoyaltyDealsCardMemberExclusiveUnlockedPreview2Lambda : Function0<Unit> {
    /**
     * Since the body is empty, the only result of a call is Unit.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {}
}
