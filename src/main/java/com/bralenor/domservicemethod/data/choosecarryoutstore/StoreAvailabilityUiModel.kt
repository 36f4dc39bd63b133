/*
 * Groups a store's next opening and closing times, the time zone code they belong to, and its
 * per-method availability into one Serializable data class.
 */
package com.bralenor.domservicemethod.data.choosecarryoutstore

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import java.io.Serializable

@ExcludeFromJacocoGeneratedReport
data class StoreAvailabilityUiModel(
    val isNextOpenTimeWithinFutureOrderLimit: Boolean?,
    val nextOpenDateTime: String?,
    val nextCloseDateTime: String?,
    val timeZoneCode: String,
    val serviceMethodAvailability: ServiceMethodAvailabilityUiModel
) : Serializable
