/*
 * Carries a handoff-code response as nullable strings: request id, one-time code, expiry and
 * partner start URL.
 */
package com.bralenor.loyalty.domain.models

import com.bralenor.domtogglesdk.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class GenerateHandoffCodeResponse(
    val requestId: String?,
    val oneTimeUseCode: String?,
    val expiresAt: String?,
    val partnerStartUrl: String?,
)
