/*
 * Immutable UI state for a tester-claim tile, whose defaults describe an idle, empty tile. Two
 * derived properties choose which headline copy applies.
 */
package com.bralenor.domtracker.presentation.components.techTesterTile

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class TechTesterTileState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val isProfiled: Boolean = false,
    val title: String = "",
    val description: String = "",
    val confirmationTitle: String = "",
    val confirmationMessage: String = "",
    val email: String = "",
    val ctaButtonText: String = "",
    val isClaiming: Boolean = false,
    val claimSubmitted: Boolean = false,
    val termsAndConditions: String = ""
){
    /**
     * True when either flag is set. For example, isProfiled=false with claimSubmitted=true still
     * switches resolvedTitle to confirmationTitle.
     */
    val shouldShowConfirmation: Boolean
        get() = isProfiled || claimSubmitted
    val resolvedTitle: String
        get() = if (shouldShowConfirmation) confirmationTitle else title
}
