package com.bralenor.domservicemethod.presentation.navigation

import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Only updateTopBarData is invoked by the collector shown here; the other callbacks take untyped
 * arguments, so callers must agree on what is passed.
 */
@ExcludeFromJacocoGeneratedReport
/**
 * Represents the navigation action callbacks of the order settings navigation.
 * @param updateTopBarData Callback that is called with the new top bar data when the navigation changes.
 */
data class OrderSettingsNavigationAction(
    val updateTopBarData: (FullScreenDataState) -> Unit,
    val overridePopBack: (Any?) -> Unit,
    val blockIteration: (Any?) -> Unit,
    val finishOrderSettingsNavigation: (Any?, Any?, Any?, Any?) -> Unit
)
