/*
 * Renders the product builder's anchor navigation bar from the tab list in BuilderAnchorState. The
 * bar is shown only when the view state allows it, TalkBack is off and the anchor state is
 * visible. Quantity and size tabs take their labels from CMS, and other tabs use their own titles.
 * The selected index is shifted down by one for display, and each tap is shifted back up by one
 * before it reaches onTabSelected.
 */
package com.bralenor.domproduct.presentation.sections.builder.anchor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.anchorNavigation.AnchorItem
import com.bralenor.dompiecraftdsm.components.anchorNavigation.AnchorNavigation
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.presentation.data.builder.anchor.BuilderAnchorViewAction
import com.bralenor.domproduct.presentation.data.builder.anchor.BuilderAnchorViewData
import com.bralenor.domproduct.presentation.data.builder.anchor.BuilderAnchorViewState
import com.bralenor.domproduct.presentation.states.builder.BuilderAnchorState
import com.bralenor.domproduct.presentation.states.builder.TabItemEnum

const val BUILDER_ANCHOR_SECTION_TEST_TAG = "builder_anchor_section_test_tag"

@Composable
fun BuilderAnchorSection(
    builderAnchorState: BuilderAnchorState,
    data: BuilderAnchorViewData,
    state: BuilderAnchorViewState,
    action: BuilderAnchorViewAction
) {
    // All three conditions must hold. With TalkBack enabled the bar stays hidden even when both
    // states allow it.
    val isVisible = state.isAnchorAbleToPresent && !data.isTalkbackEnabled && builderAnchorState.isVisible

    // Both transitions last 500 ms and combine a fade with a short vertical slide.
    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn(animationSpec = tween(500)) + slideInVertically(
            animationSpec = tween(500),
            initialOffsetY = { -it / 8 } // Slides in from an eighth of its height above
        ),
        exit = fadeOut(animationSpec = tween(500)) + slideOutVertically(
            animationSpec = tween(500),
            targetOffsetY = { -it / 4 } // Slides out a quarter of its height upwards
        )
    ) {
        val anchorList: List<AnchorItem> = builderAnchorState.tabList.map {
            // Branches on the tab's image enum. Every branch reuses that enum's image as the icon,
            // and a null title becomes an empty label.
            when(it.image) {
                TabItemEnum.QUANTITY -> {
                    AnchorItem(cmsString(DOMCMSEnumKeys.PRODUCT_BUILDER_QUANTITY_SELECTOR_TITLE), it.image.image)
                }
                TabItemEnum.SIZE -> {
                    AnchorItem(cmsString(DOMCMSEnumKeys.PRODUCT_BUILDER_SIZE_SELECTOR_SECTION_TITLE), it.image.image)
                }
                else -> AnchorItem(it.title ?: "", it.image.image)
            }
        }
        var selectedTabIndex = data.selectedTabIndex
        // The highlighted anchor is the data index minus one, except that 0 stays 0. So data index
        // 3 highlights anchor 2, and data indexes 0 and 1 both highlight anchor 0.
        AnchorNavigation(
            modifier = Modifier.testTag(
                BUILDER_ANCHOR_SECTION_TEST_TAG
            ),
            selectedIndex = if (selectedTabIndex > 0) selectedTabIndex -1 else selectedTabIndex,
            tabs = anchorList
        ) { selectedIndex ->
            selectedTabIndex = selectedIndex
            // Adds one back so the action receives the data-side index: tapping anchor 2 sends 3.
            action.onTabSelected(selectedIndex + 1)
        }
    }
}
