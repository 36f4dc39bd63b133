/*
 * Holds banner state; isLoading defaults to null rather than true or false.
 */
package com.bralenor.dompiecraftdsm.components.bannerCTA

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class BannerCTAState(
    val isLoading: Boolean? = null,
)
