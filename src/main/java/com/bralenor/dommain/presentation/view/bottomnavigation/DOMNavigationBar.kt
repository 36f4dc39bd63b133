/*
 * Renders the bottom tab bar: it builds five tab descriptors (four fixed tabs plus a cart or more
 * tab chosen by showCart), reads the current destination from the NavController back stack, and
 * passes each descriptor to DOMNavigationBarItem. Selection state comes from the back stack, not
 * from the caller. Clicks are only forwarded to onNavBarItemClicked, so the caller does the
 * navigating. The badge count reaches only the loyalty tab.
 */
package com.bralenor.dommain.presentation.view.bottomnavigation

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.bralenor.domcommons.common.constants.DpzConstants
import com.bralenor.domhomepage.DOMCMSEnumKeys
import com.bralenor.dommain.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Pixels added to the background rectangle's width, so it spans the screen width plus 2 px.
 */
private const val ADDITIONAL_WIDTH = 2

/**
 * Radius in dp of the outer top-corner clip, which also bounds the painted background rectangle.
 */
private const val CORNER_CLIP_SIZE = 25f

/**
 * Public so UI tests can find the bar by this test tag.
 */
const val BOTTOM_NAV = "BottomNav"

@Composable
fun DOMNavigationBar(
    navController: NavController,
    loyaltyBadgeCount: Int?,
    showCart: Boolean = false,
    onNavBarItemClicked: (route: String) -> Unit
) {
    // Collecting the back stack as state makes the bar recompose on every navigation change.
    // Before any entry exists it is null, so currentDestination is null too.
    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = backStackEntry?.destination

    val backgroundColor = DomColor.bottomNavBackground
    val navigationBarColor = backgroundColor.toArgb()
    val configuration = LocalConfiguration.current
    // Screen width converted to pixels with the current density. For example, 360 dp at density 3
    // gives 1080 px, and adding 2 gives 1082 px.
    val screenWidth = with(LocalDensity.current) {
        configuration.screenWidthDp.dp.toPx()
    } + ADDITIONAL_WIDTH
    val screenHeight = with(LocalDensity.current) {
        configuration.screenHeightDp.dp.toPx()
    }

    // The list order is the left-to-right tab order. Only the fifth slot varies, depending on
    // showCart.
    val items = listOf(
        TabBarItem(
            titleKey = DOMCMSEnumKeys.HOME,
            selectedIcon = R.drawable.dom_home_bottom_nav_tab,
            unselectedIcon = R.drawable.dom_unselected_home_bottom_nav,
            route = Screens.Home.route
        ),
        TabBarItem(
            titleKey = DOMCMSEnumKeys.DEALS,
            selectedIcon = R.drawable.dom_selected_deal_bottom_nav,
            unselectedIcon = R.drawable.dom_deal_bottom_nav_tab,
            route = Screens.Deal.route
        ),
        TabBarItem(
            titleKey = DOMCMSEnumKeys.MENU,
            selectedIcon = R.drawable.dom_selected_menu_bottom_nav,
            unselectedIcon = R.drawable.dom_menu_bottom_nav_tab,
            route = Screens.Menu.route
        ),
        TabBarItem(
            titleKey = DOMCMSEnumKeys.REWARDS,
            selectedIcon = R.drawable.dom_selected_my_deals_bottom_nav,
            unselectedIcon = R.drawable.dom_my_deals_bottom_nav_tab,
            route = Screens.Loyalty.route
        ),
        buildMoreOrCart(showCart)
    )

    NavigationBar(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.navigationBars)
            .height(DpzConstants.NAVIGATION_BAR_HEIGHT)
            .clip(RoundedCornerShape(topStart = CORNER_CLIP_SIZE.dp, topEnd = CORNER_CLIP_SIZE.dp))
            // Paints the bar colour behind the clipped top corners, starting below the top edge
            .drawBehind {
                // The rectangle is sized to the whole screen but is drawn after the 25 dp clip, so
                // it only shows inside the bar's rounded shape. Its 18 px top offset is in raw
                // pixels and does not scale with density.
                drawRect(
                    color = Color(navigationBarColor),
                    size = Size(screenWidth, screenHeight),
                    topLeft = Offset(x = 0f, y = 18f)
                )
            }
            .clip(RoundedCornerShape(topStart = DomSize.XXLarge, topEnd = DomSize.XXLarge))
            .testTag(BOTTOM_NAV),
        containerColor = backgroundColor
    ) {
        items.forEach {
            // Only the loyalty route gets loyaltyBadgeCount, which may itself be null. Every other
            // tab gets null.
            val badge = if (it.route == Screens.Loyalty.route) loyaltyBadgeCount else null
            // Passes NavigationBar's RowScope explicitly, together with the current destination,
            // so each item can decide on its own whether it is selected.
            DOMNavigationBarItem(
                rowScope = this,
                tabBarNavigationItem = it,
                navDestination = currentDestination,
                badgeCount = badge,
                onNavBarItemClicked = { route ->
                    onNavBarItemClicked(route)
                }
            )
        }
    }
}

/**
 * Returns the cart tab when showCart is true and the more tab otherwise.
 */
@Composable
private fun buildMoreOrCart(showCart: Boolean) =
    if (showCart) {
        TabBarItem(
            titleKey = DOMCMSEnumKeys.CART,
            selectedIcon = R.drawable.dom_ic_cart_filled,
            unselectedIcon = R.drawable.dom_ic_cart_outline,
            route = Screens.Cart.route
        )
    } else {
        TabBarItem(
            titleKey = DOMCMSEnumKeys.MORE,
            selectedIcon = R.drawable.dom_selected_more_bottom_nav,
            unselectedIcon = R.drawable.dom_more_bottom_nav_tab,
            route = Screens.More.route
        )
    }
