/*
 * Builds a top navigation bar by wrapping the package's TopAppBar in a background Surface. The bar
 * gets its title, back, pills and SAM data from TopNavigationStates and its callbacks from
 * TopNavigationActionState. The caller owns the scroll behavior: its height offset drives the cart
 * icon animation, and on every composition a SideEffect sets its height offset limit from two dp
 * constants converted to pixels. Cart buttons are gathered into a composable lambda that reaches
 * the bar through TopAppBarActions, and the pills fade in or out through an animated alpha. The
 * previews render the bar with pinned scroll behaviors under different titles, cart counts and
 * flags.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.bralenor.dompiecraftdsm.components.topNavigation

import androidx.compose.material3.ExperimentalMaterial3Api

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.cartCheckoutIcon.CartCheckoutButton
import com.bralenor.dompiecraftdsm.atoms.cartCheckoutIcon.CartCheckoutButtonAction
import com.bralenor.dompiecraftdsm.atoms.cartCheckoutIcon.CartCheckoutButtonState
import com.bralenor.dompiecraftdsm.atoms.cartIcon.CartButtonParams
import com.bralenor.dompiecraftdsm.atoms.cartIcon.CartButtonStates
import com.bralenor.dompiecraftdsm.atoms.cartIcon.CartIcon
import com.bralenor.dompiecraftdsm.components.topNavigation.data.PillsData
import com.bralenor.dompiecraftdsm.components.topNavigation.data.SAMData
import com.bralenor.dompiecraftdsm.components.topNavigation.data.StoredTimeInfoData
import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopAppBarActions
import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopAppBarData
import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopNavigationActionState
import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopNavigationStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
fun TopNavigation(
    modifier: Modifier = Modifier,
    states: TopNavigationStates,
    action: TopNavigationActionState,
) {
    // The state read here for the cart animation is the same object the SideEffect below writes
    // its limit into, so both depend on the caller passing one remembered behavior.
    val scrollBehavior: TopAppBarScrollBehavior = states.scrollBehavior

    val topNavigationCartAnimation = TopNavigationCartAnimation()

    // The current height offset is passed as the fraction. In a Material 3 app bar state it is 0
    // while fully expanded and grows negative toward heightOffsetLimit as the bar collapses. The
    // result is read through delegation, so this composition follows its changes.
    val fixedCartIconAnimation by topNavigationCartAnimation.getFixedCartIconAnimation(
        fraction = scrollBehavior.state.heightOffset,
    )

    val density = LocalDensity.current

    // heightOffsetLimit is kept in pixels, so both dp constants are converted with the current
    // density before they are subtracted.
    val collapsedBarContentHeight = with(density) { COLLAPSED_BAR_CONTENT_HEIGHT.dp.toPx() }
    val fixedBarHeight = with(density) { FIXED_BAR_HEIGHT.dp.toPx() }

    // Moves between fully shown and hidden over 300 ms whenever the pill flag flips, instead of
    // jumping, and the value is handed to PillsData.
    val pillsAlpha by animateFloatAsState(
        targetValue = if (states.shouldShowSectionPillsOnScroll) 1f else 0f,
        animationSpec = tween(durationMillis = 300),
    )

    // Dynamically sets the height offset limit of the app bar so the pills below can expand.
    SideEffect {
        // With the constants below, the limit is 50dp minus 104dp, which is -54dp. At a density of
        // 2 that gives 100 - 208 = -108 px, the furthest the bar may collapse.
        val newHeightOffsetLimit = collapsedBarContentHeight - fixedBarHeight
        // SideEffect runs after every successful composition, so comparing first skips writing an
        // identical limit into the shared state each time.
        if (scrollBehavior.state.heightOffsetLimit != newHeightOffsetLimit) {
            scrollBehavior.state.heightOffsetLimit = newHeightOffsetLimit
        }
    }

    // Built as a lambda so TopAppBar decides where to place it. The checkout button comes first
    // and the cart icon after it, aligned to the end with small spacing. Either, both or neither
    // can appear depending on the two flags, and both call the same onCartButtonClicked callback.
    val cartButtons: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(DomSize.small, Alignment.End),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (states.showCartCheckoutButton) {
                CartCheckoutButton(
                    state = CartCheckoutButtonState(states.cartQuantity),
                    action = CartCheckoutButtonAction(action.onCartButtonClicked),
                )
            }
            if (states.showCart) {
                // The scroll-driven animation value fills both of the first two positional
                // CartButtonStates arguments, and the badge gets the fixed BADGE_Y_POSITION.
                CartIcon(
                    params = CartButtonParams(states.cartQuantity),
                    states = CartButtonStates(
                        fixedCartIconAnimation,
                        fixedCartIconAnimation,
                        badgeYPosition = BADGE_Y_POSITION,
                    ),
                    onClick = action.onCartButtonClicked,
                )
            }
        }
    }

    // The Surface takes a bare Modifier and only paints the background, while the caller's
    // modifier is applied to the inner TopAppBar instead.
    Surface(modifier = Modifier, color = DomColor.regularSecondaryBackground) {
        // Address bar and pill clicks are wrapped in new lambdas that call the action callbacks
        // with no arguments, while the back callback is passed through unchanged.
        TopAppBar(
            modifier = modifier,
            data = TopAppBarData(
                title = states.title,
                titleCenter = states.titleCenter,
                showBack = states.showBack,
                backText = states.backText,
                pillsData = PillsData(
                    selectedPillIndex = states.selectedPillIndex,
                    shouldShowOnScroll = states.shouldShowSectionPillsOnScroll,
                    animatedPillsAlpha = pillsAlpha,
                ),
                samData = states.samData,
            ),
            actions = TopAppBarActions(
                cartButtons,
                infoBoxAction = { action.onAddressBarClick() },
                pillsAction = { action.onPillClicked() },
                backClicked = action.onBackClicked,
            ),
        )
    }
}

/**
 * Each preview remembers a fresh TopAppBarState and wraps it in a pinned scroll behavior, so the
 * SideEffect sets the collapse limit on that preview's own state.
 */
@Preview(
    showBackground = true,
    name = "TN with back text, menu title and sam",
)
@ExcludeFromJacocoGeneratedReport
@Composable
fun TopNavigationPreview() {
    val navScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    TopNavigation(
        states = TopNavigationStates(
            title = PREVIEW_TOP_NAVIGATION_TITLE,
            scrollBehavior = navScrollBehavior,
            titleCenter = true,
            showBack = true,
            backText = PREVIEW_TOP_NAVIGATION_MENU_TITLE,
            cartQuantity = 1,
        ),
        action = TopNavigationActionState({}, onAddressBarClick = {}),
    )
}

@Preview(
    showBackground = true,
    name = "TN with back text",
)
@ExcludeFromJacocoGeneratedReport
@Composable
fun TopNavigationWithPreviousSectionPreview() {
    val navScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    // Only title, scroll behavior and quantity are set, so every other field keeps its
    // TopNavigationStates default and no back text or pills are requested.
    TopNavigation(
        states = TopNavigationStates(
            title = PREVIEW_TOP_NAVIGATION_MENU_TITLE,
            scrollBehavior = navScrollBehavior,
            cartQuantity = 1,
        ),
        action = TopNavigationActionState({}, onAddressBarClick = {}),
    )
}

@Preview(
    showBackground = true,
    name = "TN with SAM",
)
@ExcludeFromJacocoGeneratedReport
@Composable
fun TopNavigationWithInfoBoxPreview() {
    val navScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    // Fills samData with a located address, a visible info box and a stored time labelled ETA, so
    // TopAppBar receives complete SAM data instead of the default.
    TopNavigation(
        states = TopNavigationStates(
            title = PREVIEW_TOP_NAVIGATION_SMALL_TITLE,
            scrollBehavior = navScrollBehavior,
            cartQuantity = 1,
            samData = SAMData(
                isLocated = true,
                showInfoBox = true,
                storedTimeInfoData = StoredTimeInfoData(
                    storedTime = PREVIEW_TOP_NAVIGATION_ETA,
                    storedTimeTypeName = "ETA",
                ),
                address = PREVIEW_TOP_NAVIGATION_ADDRESS,
                dispatchType = PREVIEW_TOP_NAVIGATION_DISPATCH_TYPE,
            ),
        ),
        action = TopNavigationActionState({}, onAddressBarClick = {}),
    )
}

@Preview(
    showBackground = true,
    name = "TN - No cart check out",
)
@ExcludeFromJacocoGeneratedReport
@Composable
fun TopNavigationCartCheckoutZeroPreview() {
    val navScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    // Hides the cart icon and shows only the checkout button, with cartQuantity left at its
    // default value.
    TopNavigation(
        states = TopNavigationStates(
            title = PREVIEW_TOP_NAVIGATION_TITLE,
            scrollBehavior = navScrollBehavior,
            showCart = false,
            showCartCheckoutButton = true,
        ),
        action = TopNavigationActionState({}, onAddressBarClick = {}),
    )
}

@Preview(
    showBackground = true,
    name = "TN - less than 100 cart check out",
)
@ExcludeFromJacocoGeneratedReport
@Composable
fun TopNavigationCartCheckoutLowerThan99Preview() {
    val navScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    // Same flags as the previous preview, with a two-digit quantity of 10 going to
    // CartCheckoutButtonState.
    TopNavigation(
        states = TopNavigationStates(
            title = PREVIEW_TOP_NAVIGATION_TITLE,
            scrollBehavior = navScrollBehavior,
            cartQuantity = 10,
            showCart = false,
            showCartCheckoutButton = true,
        ),
        action = TopNavigationActionState({}, onAddressBarClick = {}),
    )
}

@Preview(showBackground = true, name = "TN - greater than 99 cart check out")
@ExcludeFromJacocoGeneratedReport
@Composable
fun TopNavigationCartCheckoutGreaterThan99Preview() {
    val navScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    // A three-digit quantity of 100 passes through the checkout button alone, since the cart icon
    // is hidden.
    TopNavigation(
        states = TopNavigationStates(
            title = PREVIEW_TOP_NAVIGATION_TITLE,
            scrollBehavior = navScrollBehavior,
            cartQuantity = 100,
            showCart = false,
            showCartCheckoutButton = true,
        ),
        action = TopNavigationActionState({}, onAddressBarClick = {}),
    )
}

@Preview(
    showBackground = true,
    name = "TN with Menu Sections",
)
@ExcludeFromJacocoGeneratedReport
@Composable
fun TopNavigationWithPillsPreview() {
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())

    // Turning the pill flag on makes pillsAlpha animate toward 1, and PillsData receives that
    // alpha together with the flag.
    val states = TopNavigationStates(
        title = PREVIEW_TOP_NAVIGATION_BIG_TITLE,
        scrollBehavior = scrollBehavior,
        shouldShowSectionPillsOnScroll = true,
    )

    TopNavigation(
        states = states,
        action = TopNavigationActionState({}, onAddressBarClick = {}),
    )
}

@Preview(
    showBackground = true,
    name = "TN - greater than 100 cart check out",
)
@ExcludeFromJacocoGeneratedReport
@Composable
fun TopNavigationQuantityGreaterThan99Preview() {
    val navScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    // Quantity 199 with the default cart flags pairs a three-digit count with the longest preview
    // title.
    TopNavigation(
        states = TopNavigationStates(
            title = PREVIEW_TOP_NAVIGATION_BIG_TITLE,
            scrollBehavior = navScrollBehavior,
            cartQuantity = 199,
        ),
        action = TopNavigationActionState({}, onAddressBarClick = {}),
    )
}

@Preview(
    showBackground = true,
    name = "TN with Specialty Pizza Pills",
)
@ExcludeFromJacocoGeneratedReport
@Composable
fun SpecialtyPizzaTopNavigationWithPillsPreview() {
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    val states = TopNavigationStates(
        title = PREVIEW_TOP_NAVIGATION_TITLE,
        scrollBehavior = scrollBehavior,
        shouldShowSectionPillsOnScroll = true,
    )

    TopNavigation(
        states = states,
        action = TopNavigationActionState({}, onAddressBarClick = {}),
    )
}

/**
 * Sample values used only by the previews. The ETA is a string and is passed to StoredTimeInfoData
 * as it is.
 */
private const val PREVIEW_TOP_NAVIGATION_TITLE = "SPECIALTY PIZZAS"
private const val PREVIEW_TOP_NAVIGATION_ADDRESS = "100 E Lake Dr. Phoenix City, AL 00000"
private const val PREVIEW_TOP_NAVIGATION_DISPATCH_TYPE = "Carryout"
private const val PREVIEW_TOP_NAVIGATION_SMALL_TITLE = "BREADS"
private const val PREVIEW_TOP_NAVIGATION_BIG_TITLE = "OVEN-BAKED DIPS & TWISTS COMBOS"
private const val PREVIEW_TOP_NAVIGATION_ETA = "30"
private const val PREVIEW_TOP_NAVIGATION_MENU_TITLE = "MENU"
/**
 * Public top-level heights in dp units stored as plain floats. TopNavigation converts both with
 * dp.toPx() and subtracts the second from the first to get the bar's negative collapse limit.
 */
val COLLAPSED_BAR_CONTENT_HEIGHT = 50f
val FIXED_BAR_HEIGHT = 104f
/**
 * A negative offset handed to CartButtonStates as the badge's y position.
 */
private val BADGE_Y_POSITION = (-6).dp
