/*
 * Holds time info for the tab navigation; storedTimeTypeName has no default, so callers must pass
 * it explicitly, even as null.
 */
package com.bralenor.dompiecraftdsm.components.tabNavigation

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class TabNavigationTimeInfo(
    val storedTime: String? = null,
    val storedTimeTypeName: String?
)
