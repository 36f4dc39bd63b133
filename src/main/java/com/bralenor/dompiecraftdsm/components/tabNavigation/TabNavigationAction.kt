/*
 * Holds the tab navigation's tap callbacks, each defaulting to an empty lambda so callers override
 * only the ones they handle.
 */
package com.bralenor.dompiecraftdsm.components.tabNavigation

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class TabNavigationAction(
    val onCartIconClicked: (String) -> Unit = { },
    val onLeadingIconClicked: () -> Unit = { },
    val onTrailingIconClicked: () -> Unit = { }
)
