/*
 * Holds a single flag that reports whether a pending upsell deal was added.
 */
package com.bralenor.domcommons.domain.models.deal

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class AddPendingDealUpsellResponse(val isAdded: Boolean)
