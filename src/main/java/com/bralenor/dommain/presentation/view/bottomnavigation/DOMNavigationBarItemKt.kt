/*
 * Renders one tab of a Material 3 bottom navigation bar: an icon with an optional quantity badge,
 * plus a label. The public composable resolves the current route from the navigation destination
 * and passes it to the private icon and label helpers. Each helper decides separately whether the
 * tab is selected by comparing the item's route with that route. Both helpers get the same pair of
 * ARGB colours. A click reports the item's route to the caller and then notifies
 * ComponentClickedCallback with the label.
 */
package com.bralenor.dommain.presentation.view.bottomnavigation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavDestination

import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domhomepage.DOMCMSEnumKeys
import com.bralenor.dommain.R
import com.bralenor.dompiecraftdsm.atoms.quantityBadge.QuantityBadge
import com.bralenor.dompiecraftdsm.callback.ComponentClickedCallback
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * A z-index of 5 keeps the badge above the tab image, which is drawn after it in the same icon
 * slot.
 */
private val QUANTITY_BADGE_Z_INDEX = 5f
private val QUANTITY_BADGE_X_POSITION = DomSize.large
private val QUANTITY_BADGE_Y_POSITION = 0.dp

@Composable
private fun CreateQuantityBadge(
    badgeCount: Int?
) {
    // orZero treats a null count as zero, so null, 0 or any negative count such as -1 draws no
    // badge.
    if (badgeCount.orZero() <= 0) return

    badgeCount?.let {
        QuantityBadge(
            modifier = Modifier.zIndex(QUANTITY_BADGE_Z_INDEX),
            width = QUANTITY_BADGE_X_POSITION,
            height = QUANTITY_BADGE_Y_POSITION,
            quantity = it.toString()
        )
    }
}

@Composable
private fun CreateTabIconComponent(
    item: TabBarItem,
    route: String?,
    selectedColor: Int,
    unselectedColor: Int
) {
    // The painter, description and tint all rely on the same route equality, so they always agree
    // on whether the tab is selected.
    val painter =
        if (item.route == route) painterResource(item.selectedIcon) else painterResource(item.unselectedIcon)
    val itemIconDesc = if (item.route == route)
        stringResource(id = R.string.dom_selected_icon)
    else
        stringResource(id = R.string.dom_unselected_icon)
    val colorFilter =
        if (item.route == route) ColorFilter.tint(Color(selectedColor)) else ColorFilter.tint(
            Color(unselectedColor)
        )

    Image(
        painter = painter,
        contentDescription = itemIconDesc,
        colorFilter = colorFilter
    )
}

@Composable
private fun CreateTabLabelComponent(
    label: String, item: TabBarItem,
    route: String?,
    selectedColor: Int,
    unselectedColor: Int,
    suffix: String?
) {
    val textColor =
        if (item.route == route)
            Color(selectedColor)
        else
            Color(unselectedColor)

    Text(
        modifier = Modifier
            .semantics(mergeDescendants = false) {
                // The description is set only when a suffix exists, giving for example "label,
                // suffix". It replaces the text that screen readers would otherwise announce.
                suffix?.let { contentDescription = "$label, $suffix" }
            }
            .padding(vertical = DomSize.spacing34),
        text = label,
        style = DomTextStyle.labelLabel5,
        color = textColor,
        textAlign = TextAlign.Center,
    )
}

@Composable
fun DOMNavigationBarItem(
    rowScope: RowScope,
    tabBarNavigationItem: TabBarItem,
    navDestination: NavDestination?,
    badgeCount: Int?,
    onNavBarItemClicked: (String) -> Unit
) {

    val bottomNavBackground = DomColor.bottomNavBackground

    // The colours are turned into ARGB Ints here and rebuilt as Color inside the icon and label
    // helpers.
    val bottomNavIconsColorInt = DomColor.bottomNavIcons.toArgb()

    val bottomNavSelectedIconsColorInt = DomColor.bottomNavSelectedIcons.toArgb()

    val label = cmsString(tabBarNavigationItem.titleKey)

    // The suffix depends only on badgeCount being non-null. A count of 0 still produces a suffix,
    // even though CreateQuantityBadge draws no badge for it.
    val suffix = badgeCount?.let {
        cmsString(DOMCMSEnumKeys.AVAILABLE_WITH_PARAM, badgeCount)
    }

    // The mapped route drives both isSelected and the appearance chosen by the helpers, so the
    // Material indicator and the custom tinting stay in step.
    val currentRoute = getCurrentRouteFromScreens(navDestination)
    val isSelected = tabBarNavigationItem.route == currentRoute

    // The click lambda is rebuilt only when the callback, the item or the label changes. The route
    // is reported before the click notification.
    val onClick = remember(onNavBarItemClicked, tabBarNavigationItem, label) {
        {
            onNavBarItemClicked(tabBarNavigationItem.route)
            ComponentClickedCallback.notifyClick(label)
        }
    }

    // alwaysShowLabel = false means Material 3 shows the label only while the item is selected.
    // Setting indicatorColor to the bar background makes the selection pill blend in.
    rowScope.NavigationBarItem(
        selected = isSelected,
        onClick = onClick,
        icon = {
            badgeCount?.let { CreateQuantityBadge(it) }
            CreateTabIconComponent(
                item = tabBarNavigationItem,
                route = currentRoute,
                selectedColor = bottomNavSelectedIconsColorInt,
                unselectedColor = bottomNavIconsColorInt
            )
        },
        modifier = Modifier.testTag(label),
        enabled = true,
        label = {
            CreateTabLabelComponent(
                label = label,
                item = tabBarNavigationItem,
                route = currentRoute,
                selectedColor = bottomNavSelectedIconsColorInt,
                unselectedColor = bottomNavIconsColorInt,
                suffix = suffix
            )
        },
        alwaysShowLabel = false,
        colors = NavigationBarItemDefaults.colors(
            indicatorColor = bottomNavBackground
        )
    )
}

// External deal details are shown under the Deal tab.
@Composable
private fun getCurrentRouteFromScreens(navDestination: NavDestination?): String? {
    val currentRoute =  navDestination?.route
    // External deal details resolves to the Deal route, so the Deal tab stays highlighted on that
    // screen. A null destination gives null, which matches no tab.
    val route = when {
        currentRoute == Screens.ExternalDealDetails.route -> Screens.Deal.route
        navDestination != null -> currentRoute
        else -> null
    }
    return route
}
