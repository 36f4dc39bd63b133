/*
 * Error state for one picker field: a flag for showing the label and an optional message, both
 * defaulting to no error.
 */
package com.bralenor.domservicemethod.data.futureTime

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class FutureTimeError(
    val shouldShowErrorLabel: Boolean = false,
    val errorMessage: String? = null,
)
