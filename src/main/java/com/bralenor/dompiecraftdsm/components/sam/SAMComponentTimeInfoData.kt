/*
 * Holds an optional stored time and its type name, which callers must pass.
 */
package com.bralenor.dompiecraftdsm.components.sam

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class SAMComponentTimeInfoData(
    val storedTime: String? = null,
    val storedTimeTypeName: String?
)
