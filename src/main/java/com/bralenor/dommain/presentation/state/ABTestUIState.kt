/*
 * Immutable record holding one A/B test's name, its flag value and whether it is unassigned.
 */
package com.bralenor.dommain.presentation.state

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class ABTestUIState(
    val name: String,
    val flagValue: String,
    val isUnassigned: Boolean
)
