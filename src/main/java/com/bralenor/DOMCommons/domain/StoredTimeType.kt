/*
 * Enumerates three kinds of stored time value; excluded from Jacoco coverage reports.
 */
package com.bralenor.domcommons.domain

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
enum class StoredTimeType {
    STORE_ETA,
    ESTIMATED_WAIT_MINUTES,
    TIME_WANTED
}
