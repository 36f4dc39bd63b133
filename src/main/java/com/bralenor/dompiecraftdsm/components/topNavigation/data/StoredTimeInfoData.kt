/*
 * Pairs a stored time with its type name; both may be null.
 */
package com.bralenor.dompiecraftdsm.components.topNavigation.data

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class StoredTimeInfoData(
    val storedTime: String? = null,
    val storedTimeTypeName: String?,
)
