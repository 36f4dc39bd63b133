/*
 * Draws the order tray's row of four tabs and reports taps to the caller through onNavigation. The
 * tab list is rebuilt on each composition from CMS text, and the third title depends on the
 * dispatch type. The first selection comes from the route argument. After that, selection lives in
 * remembered local state that each tap updates. The default indicator and divider are replaced by
 * an underline that each title draws itself.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.tabs

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.DOMCMSStrings
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.OrderTrayScreens

@Suppress("LongMethod")
@Composable
fun OrderTrayTabs(
    route: String = OrderTrayScreens.OrderInfo.route,
    type: DispatchType = DispatchType.CARRYOUT,
    onNavigation: (route: String) -> Unit
) {
    // List order fixes the tab indexes that the selection state stores: 0 Order Info, 1 Updates, 2
    // Your Store, 3 Help.
    val tabs = listOf(
        OrderTrayTab(
            title  = DOMCMSStrings.get(DOMCMSEnumKeys.ORDER_INFO),
            route = OrderTrayScreens.OrderInfo.route,
        ),
        OrderTrayTab(
            title  = DOMCMSStrings.get(DOMCMSEnumKeys.UPDATES),
            route = OrderTrayScreens.Updates.route,
        ),
        OrderTrayTab(
            title  = type.yourStoreTabTitleKey(),
            route = OrderTrayScreens.YourStore.route,
        ),
        OrderTrayTab(
            title  = DOMCMSStrings.get(DOMCMSEnumKeys.HELP),
            route = OrderTrayScreens.Help.route,
        ),
    )
    // Maps the incoming route to its tab index and falls back to the first tab when nothing
    // matches: the YourStore route gives 2, while an unknown route gives -1 and so 0.
    val initialIndex = tabs.indexOfFirst { it.route == route }.let {
        if (it < 0) 0 else it
    }
    // remember has no key, so initialIndex counts only on first composition; a later change to the
    // route argument does not move the selection, and only taps do.
    val selectedTabIndex = remember { mutableIntStateOf(initialIndex) }
    // Indicator and divider slots are left empty, so the only selection marker is the underline
    // each title draws.
    TabRow(
        selectedTabIndex = selectedTabIndex.intValue,
        containerColor = DomColor.regularSecondaryBackground,
        modifier = Modifier.padding(start = DomSize.small, end = DomSize.small, bottom = DomSize.large)
            .selectableGroup()
            .semantics {
                // Gives the whole tab group one accessibility label from CMS, alongside
                // selectableGroup marking it as a set of selectable items.
                contentDescription = DOMCMSStrings.get(DOMCMSEnumKeys.TRACKER_DETAILS)
            }
            .testTag(OrderTrayTabsTags.ORDER_TRAY_TABS_TAG),
        indicator = { },
        divider = { },
    ) {
        // Each tab compares its index with the shared state, so color, weight and underline switch
        // together. A tap calls onNavigation first and then records the index, so the highlight
        // moves even if the caller ignores the route.
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = selectedTabIndex.intValue == index,
                onClick = {
                    onNavigation(tab.route)
                    selectedTabIndex.intValue = index
                },
                modifier = Modifier.testTag(OrderTrayTabsTags.ORDER_TRAY_TABS_TAB_TAG)
                    .semantics {
                        // Exposes each item to accessibility services with the Tab role.
                        role = Role.Tab
                    },
                text = {
                    Text(
                        text = tab.title,
                        color = if (index == selectedTabIndex.intValue) DomColor.red else DomColor.text300,
                        style = DomTextStyle.bodyBody2.copy(
                            fontWeight = if (index == selectedTabIndex.intValue) FontWeight.Bold else FontWeight.Normal
                        ),
                        modifier = Modifier.testTag(OrderTrayTabsTags.ORDER_TRAY_TABS_TITLE_TAG)
                            .drawBehind {
                                // Underline drawn 8dp below the title
                                drawLine(
                                    color = if (index == selectedTabIndex.intValue) DomColor.red else DomColor.lightGray,
                                    start = Offset(
                                        x = 0f,
                                        y = size.height + 8.dp.toPx()
                                    ),
                                    end = Offset(
                                        x = size.width,
                                        y = size.height + 8.dp.toPx()
                                             ),
                                    strokeWidth = DomSize.tiny.toPx(),
                                    cap = StrokeCap.Round
                                )
                            }
                    )
                },
            )
        }
    }
}

/**
 * Uses the default CARRYOUT type, so the third tab shows the Your Store title.
 */
@Preview
@Composable
private fun OrderTrayTabsPreview() {
    OrderTrayTabs(route = OrderTrayScreens.OrderInfo.route, onNavigation = {  })
}

/**
 * Returns the third tab's title text from CMS: a store label for carryout and a driver-location
 * label for delivery.
 */
private fun DispatchType.yourStoreTabTitleKey(): String {
    // As an expression, this when must cover every DispatchType value, so any new value needs a
    // branch here.
    return when (this) {
        DispatchType.CARRYOUT -> {
            stringFromCMS(DOMCMSEnumKeys.YOUR_STORE)
        }
        DispatchType.DELIVERY -> {
            stringFromCMS(DOMCMSEnumKeys.MAP_DRIVER_LOCATION)
        }
    }
}
