/*
 * Draws a horizontally scrollable row with one tab per AnchorItem and a blue indicator under the
 * selected tab. The caller owns the selection. AnchorNavigation only reads selectedIndex and
 * reports a tapped index through onTabClick. Each tab shows its title, an optional icon and,
 * through CreateQuantityBadge, a count badge. A tap also reports the title to
 * ComponentClickedCallback.
 */
package com.bralenor.dompiecraftdsm.components.anchorNavigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.quantityBadge.QuantityBadge
import com.bralenor.dompiecraftdsm.callback.ComponentClickedCallback
import com.bralenor.dompiecraftdsm.extensions.isNotNullOrEmpty
import com.bralenor.dompiecraftdsm.extensions.orZero
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domconfiguration.cms.cmsString

/**
 * No state is kept here, so the caller must pass the index from onTabClick back in as
 * selectedIndex for the highlight and indicator to move.
 */
@Composable
fun AnchorNavigation(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    tabs: List<AnchorItem>,
    onTabClick: (Int) -> Unit,
) {
    ScrollableTabRow(
        selectedTabIndex =
            if (selectedIndex > tabs.size) {
                // An index above tabs.size becomes tabs.size - 1, so 5 with three tabs gives 2.
                // Any other value passes through as is.
                tabs.size - 1
            } else {
                selectedIndex
            },
        modifier = Modifier.testTag(ANCHOR_NAVIGATION_TAG).then(modifier),
        containerColor = DomColor.regularSecondaryBackground,
        edgePadding = ANCHOR_NAVIGATION_EDGE_PADDING.dp,
        indicator = { tabPositions ->
            if (tabPositions.isNotNullOrEmpty()) {
                // Add condition to check if selectedIndex is not out of bounds
                if (selectedIndex < tabPositions.size) {
                    // When the index is within the measured positions, the indicator slides under
                    // that tab.
                    TabRowDefaults.SecondaryIndicator(
                        Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                        color = DomColor.blue,
                    )
                } else {
                    // An index at or past the number of positions, such as 3 with three tabs, pins
                    // the indicator under the last tab instead of reading past the list.
                    TabRowDefaults.SecondaryIndicator(
                        Modifier.tabIndicatorOffset(tabPositions[tabPositions.lastIndex]),
                        color = DomColor.blue,
                    )
                }
            }
        },
    ) {
        // The index given to onTabClick is the item's place in tabs. Because selected compares
        // against the raw selectedIndex, an out-of-range index highlights no tab while the
        // indicator sits on the last one.
        tabs.forEachIndexed { index, it ->
            Tab(
                modifier =
                    Modifier.testTag(ANCHOR_NAVIGATION_TAB_TAG),
                selected = selectedIndex == index,
                onClick = {
                    onTabClick(index)
                    ComponentClickedCallback.notifyClick(
                        it.title,
                    )
                },
                text = {
                    Text(
                        it.title,
                        modifier = Modifier.testTag(ANCHOR_NAVIGATION_TITLE_TAG),
                        color = DomColor.blue,
                        fontWeight = FontWeight.Medium,
                    )
                    CreateQuantityBadge(it.quantity)
                },
                icon = {
                    it.image?.let { image ->
                        Icon(
                            painterResource(id = image),
                            contentDescription = null,
                            modifier =
                                Modifier
                                    .height(DomSize.medium)
                                    .width(DomSize.medium)
                                    .testTag(ANCHOR_NAVIGATION_IMAGE_TAG),
                            tint = Color.Unspecified,
                        )
                    }
                },
            )
        }
    }
}

/**
 * Builds three tabs with quantities 0, 1 and 2, so the first tab renders without a badge.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun AnchorNavigationPreview() {
    var selectedTabIndex = 0
    AnchorNavigation(
        selectedIndex = selectedTabIndex,
        tabs =
            listOf(
                AnchorItem("Quantity", R.drawable.dom_ic_logo_dsm_new, 0),
                AnchorItem("Quantity", R.drawable.dom_ic_logo_dsm_new, 1),
                AnchorItem("Quantity", R.drawable.dom_ic_logo_dsm_new, 2),
            ),
        onTabClick = { selectedTabIndex = it },
    )
}

/**
 * Builds two tabs: one with quantity 0 and one with quantity 1, showing a badgeless tab beside a
 * badged one.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun AnchorNavigationWithZeroQuantityHiddenPreview() {
    var selectedTabIndex = 0
    AnchorNavigation(
        selectedIndex = selectedTabIndex,
        tabs =
            listOf(
                AnchorItem("Quantity", R.drawable.dom_ic_logo_dsm_new, 0),
                AnchorItem("Quantity", R.drawable.dom_ic_logo_dsm_new, 1),
            ),
        onTabClick = { selectedTabIndex = it },
    )
}

@Composable
private fun CreateQuantityBadge(quantity: Int?) {
    // A badge is drawn only when quantity.orZero() differs from 0 and the let below finds quantity
    // non-null, so a null quantity draws nothing.
    if (quantity.orZero() != 0) {
        quantity?.let {
            Column(
                modifier =
                    Modifier
                        .padding(DomSize.xSmall)
                        .testTag(QUANTITY_BADGE_TAB_TEST_TAG),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The count is shown as its decimal string. Kind is the CMS text for
                // AVAILABLE_WITH_PARAM filled with the same count, and the size comes from the
                // 0.dp constants below.
                QuantityBadge(
                    width = QUANTITY_BADGE_X_POSITION,
                    height = QUANTITY_BADGE_Y_POSITION,
                    quantity = quantity.toString(),
                    kind = cmsString(DOMCMSEnumKeys.AVAILABLE_WITH_PARAM, it),
                )
            }
        }
    }
}

/**
 * Space in dp before the first tab and after the last one, applied as edgePadding.
 */
const val ANCHOR_NAVIGATION_EDGE_PADDING = 32F

/**
 * The tab, title, image and badge tags repeat on every tab, so tests find one node per tab for
 * each of them.
 */
const val ANCHOR_NAVIGATION_TAG = "anchorNavigationTag"
const val ANCHOR_NAVIGATION_TAB_TAG = "anchorNavigationTabTag"
const val ANCHOR_NAVIGATION_IMAGE_TAG = "anchorNavigationImageTag"
const val ANCHOR_NAVIGATION_TITLE_TAG = "anchorNavigationTitleTag"
const val QUANTITY_BADGE_TAB_TEST_TAG = "quantityBadgeTestTag"
/**
 * The badge's width and height are both 0.dp, because the height reuses this value.
 */
private val QUANTITY_BADGE_X_POSITION = 0.dp
private val QUANTITY_BADGE_Y_POSITION = QUANTITY_BADGE_X_POSITION
