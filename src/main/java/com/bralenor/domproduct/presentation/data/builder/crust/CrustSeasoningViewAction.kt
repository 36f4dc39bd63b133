/*
 * Groups the callbacks a crust seasoning section can fire; both default to no-ops, so either may
 * be omitted.
 */
package com.bralenor.domproduct.presentation.data.builder.crust

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class CrustSeasoningViewAction(
    val onSelectedCrustSeasoningChange: (String?, String?, String) -> Unit = { _,_,_ -> },
    val onInteraction: () -> Unit = {},
)
