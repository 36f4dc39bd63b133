/*
 * Pairs a redirect flag with a deal code; defaults to no redirect.
 */
package com.bralenor.domcart.presentation.model

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class DealRedirectDelegate(
    val shouldRedirect: Boolean = false,
    val dealCode: String = ""
)
