/*
 * Pairs a loading flag with the phone form state for real-time updates.
 */
package com.bralenor.domtracker.presentation.components.redesign.realtime

import com.bralenor.domlocationsdk.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class RealTimeUpdateState(
    val isLoading: Boolean,
    val phoneInfoFormState: PhoneInfoFormState
)
