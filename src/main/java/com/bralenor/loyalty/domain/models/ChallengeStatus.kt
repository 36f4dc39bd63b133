/*
 * Lists the states a challenge can take, with UNKNOWN kept apart from the three progress stages.
 */
package com.bralenor.loyalty.domain.models

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
enum class ChallengeStatus {
    INITIAL,
    IN_PROGRESS,
    COMPLETED,
    UNKNOWN,
    ;
}
