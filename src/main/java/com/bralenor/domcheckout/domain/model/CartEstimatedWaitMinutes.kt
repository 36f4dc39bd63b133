/*
 * Pairs a cart id, empty by default, with nullable estimated wait minutes held as text.
 */
package com.bralenor.domcheckout.domain.model

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class CartEstimatedWaitMinutes(
    val id: String = "",
    val estimatedWaitMinutes: String?
)
