/*
 * Enumerates three order states in declaration order: completed, pending and incomplete.
 */
package com.bralenor.loyalty.presentation.data

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
enum class BandJumperOrderStatus {
    COMPLETED,
    PENDING,
    INCOMPLETE,
}
