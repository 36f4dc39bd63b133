/*
 * Draws the product builder's top bar: an outer AnimatedVisibility driven by state.showTopBar
 * wraps a column whose summary navigation shows only outside full screen mode. The title and
 * scroll behavior come straight from data, and pressing back calls action.onBackPressed.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.bralenor.domproduct.presentation.sections.builder.topbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.topSummaryNavigation.TopSummaryNavigation
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.presentation.data.builder.topbar.BuilderTopBarViewAction
import com.bralenor.domproduct.presentation.data.builder.topbar.BuilderTopBarViewData
import com.bralenor.domproduct.presentation.data.builder.topbar.BuilderTopBarViewState

@Composable
fun BuilderTopBarSection(
    data: BuilderTopBarViewData,
    state: BuilderTopBarViewState,
    action: BuilderTopBarViewAction,
) {
    AnimatedVisibility(
        visible = state.showTopBar
    ) {
        Column {
            // The summary navigation is hidden while in full screen mode
            AnimatedVisibility(visible = !state.isFullScreenMode) {
                val scrollBehavior = data.scrollBehavior
                val title = data.title
                // Coming from the menu shows the menu title text as the back label; any other
                // entry shows the back text.
                val label =
                    if (data.isFromMenu) cmsString(DOMCMSEnumKeys.MENU_TITLE) else cmsString(DOMCMSEnumKeys.BACK)
                // Remembered per action instance, so recompositions reuse one callback until a
                // different action object arrives.
                val backEvent = remember(action) { { action.onBackPressed() } }
                TopSummaryNavigation(
                    scrollBehavior = scrollBehavior,
                    titleText = title,
                    backText = label,
                    onBackEvent = backEvent
                )
            }
        }
    }
}
