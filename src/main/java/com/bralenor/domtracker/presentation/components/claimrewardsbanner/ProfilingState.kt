/*
 * Models the banner's profiling progress as a sealed hierarchy of two stateless objects and two
 * data-carrying success cases, with three boolean checks that each match one case.
 */
package com.bralenor.domtracker.presentation.components.claimrewardsbanner

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
sealed class ProfilingState {
    object NotProfiled : ProfilingState()
    object Loading : ProfilingState()
    data class SuccessPoints(val points: Int) : ProfilingState()
    data class SuccessMessage(
        val congratulations: String,
        val enroll: String
    ): ProfilingState()

    val isNotProfiled: Boolean
        get() = this is NotProfiled

    val isLoading: Boolean
        get() = this is Loading

    /**
     * Only SuccessMessage yields true here, so SuccessPoints reads as false.
     */
    val isSuccess: Boolean
        get() = this is SuccessMessage
}
