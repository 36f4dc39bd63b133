/*
 * Holds an optional image path, null until one is supplied.
 */
package com.bralenor.loyalty.presentation.states

import com.bralenor.domtogglesdk.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class LoyaltyCMSImageState(
    val imagePath: String? = null
)
