/*
 * Shows the app's bottom navigation inside a drawer that slides in behind it, with a thin top bar
 * whose menu button opens the drawer. A remote flag is read through an injected use case each time
 * the screen resumes and again each time the drawer closes, and is passed into the bottom
 * navigation data. The main content and the drawer each get their own navigation controller, and
 * both are popped together when the drawer asks to go back. While the drawer is open the main
 * scaffold is hidden from accessibility services, and screen readers hear an announcement on
 * opening and closing.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.bralenor.domanalyticssdk.presentation.rememberAutoTaggingNavController
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartNavBarFlagUseCase
import com.bralenor.domcommons.isTalkBackEnabled
import com.bralenor.domcommons.presentation.deepLink.DeepLinkParams
import com.bralenor.dommain.R
import com.bralenor.dommain.presentation.theme.AngledCornerTabBarTheme
import com.bralenor.dommain.presentation.view.bottomnavigation.DOMBottomNav
import com.bralenor.dommain.presentation.view.bottomnavigation.DOMBottomNavData
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * Tag on the top app bar, which UI automation can read as a resource id because the surrounding
 * surface sets testTagsAsResourceId.
 */
const val TOP_APP_TAG = "top_app_tag"

const val SETTING_OPTIONS_TAG = "setting_options_tag"
/**
 * Tag on the menu button that opens the drawer.
 */
const val OPEN_ICON_BUTTON = "open_icon_tag"

/**
 * data may be null, and is by default: the rewards counter is then passed as null and the deep
 * link params fall back to a fresh DeepLinkParams().
 */
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable fun DebugDrawer(
    data: DebugDrawerData? = null
) {
    // Resolved from the Koin container at composition.
    val cartNavBarFlagUseCase: CartNavBarFlagUseCase = koinInject()

    // Controller for the main bottom-navigation content; drawerNavController below belongs to the
    // drawer's own screens.
    val navController = rememberAutoTaggingNavController()
    val drawerNavController = rememberAutoTaggingNavController()

    val scope = rememberCoroutineScope()
    // Starts false, so the bottom navigation first renders with the flag off until the first fetch
    // finishes.
    val isCartNavBarEnabled = remember { mutableStateOf(false) }

    // Read during composition and used below to hide the top bar from accessibility when TalkBack
    // is off.
    val talkBackEnabled = isTalkBackEnabled()


    /**
     * Check the remote flag on every screen resume.
     */
    LifecycleResumeEffect(isCartNavBarEnabled) {

        // The key is the same state object every time, so the fetch reruns only on resume, not on
        // flag changes; it runs in the composition scope and is cancelled if DebugDrawer leaves
        // the composition.
        scope.launch {
            isCartNavBarEnabled.value = cartNavBarFlagUseCase.isFeatureFlagEnabled()
        }

        // LifecycleResumeEffect requires this block, and there is nothing to undo on pause.
        onPauseOrDispose { }
    }

    AngledCornerTabBarTheme {
        Surface(
            modifier = Modifier
                .semantics {
                    // Applies to every test tag below this surface.
                    testTagsAsResourceId = true
                },
            color = MaterialTheme.colorScheme.background,
            content = {
                val view = LocalView.current
                val openDrawerTitle = stringResource(R.string.dom_debug_drawer_open)
                val openTalkBack = stringResource(R.string.dom_debug_drawer_opened_announcement)
                val closeTalkBack = stringResource(R.string.dom_debug_drawer_closed_announcement)
                var isDrawerOpen by remember { mutableStateOf(false) }
                val titleFocusRequester = remember { FocusRequester() }
                val drawer = animatedRememberedDrawerState(280.dp, DrawerMode.SlideBehind)
                val drawerScope = rememberCoroutineScope()

                fun openDrawer() {
                    // isDrawerOpen is set first so the scaffold is hidden from accessibility
                    // before the announcement and animation; focus moves to the drawer title only
                    // after drawer.open() returns.
                    drawerScope.launch {
                        isDrawerOpen = true
                        view.announceForAccessibility(openTalkBack)
                        drawer.open()
                        // requestFocus can throw if the requester is not yet attached, so a failed
                        // focus is ignored instead of ending the coroutine.
                        runCatching { titleFocusRequester.requestFocus() }
                    }
                }

                AnimatedDrawer(
                    Modifier.fillMaxSize(),
                    drawer,
                    {
                        // The first callback closes the drawer and the second navigates back;
                        // titleFocusRequester lets openDrawer focus the drawer's title.
                        DebugDrawerNavigation(
                            {
                                drawerScope.launch {
                                    isDrawerOpen = false
                                    view.announceForAccessibility(closeTalkBack)
                                    drawer.close()
                                    // Re-reading the flag after closing lets a change made from
                                    // the drawer show without waiting for a resume.
                                    isCartNavBarEnabled.value = cartNavBarFlagUseCase.isFeatureFlagEnabled()
                                }
                            },
                            {
                                // Pops both stacks so the main content and the drawer step back
                                // together.
                                navController.popBackStack()
                                drawerNavController.popBackStack()
                            },
                            titleFocusRequester
                        )
                    }
                ) {

                    Scaffold(
                        modifier = Modifier
                            .semantics {
                                // With the drawer open the whole scaffold is hidden from
                                // accessibility, so screen readers only reach the drawer.
                                if (isDrawerOpen) {
                                    hideFromAccessibility()
                                } else {
                                    // With the drawer closed, accessibility services get a custom
                                    // action that opens the drawer.
                                    customActions = listOf(
                                        CustomAccessibilityAction(openDrawerTitle) {
                                            openDrawer()
                                            // Returning true reports the action as handled.
                                            true
                                        }
                                    )
                                }
                            },
                        topBar = {
                            TopAppBar(
                                title = {},
                                modifier = Modifier
                                    .height(30.dp)
                                    .semantics {
                                        // The 30 dp bar is hidden from accessibility when TalkBack
                                        // is off and exposed when it is on.
                                        if (!talkBackEnabled) hideFromAccessibility()
                                    }
                                    .testTag(TOP_APP_TAG),
                                navigationIcon = {
                                    IconButton(
                                        onClick = {
                                            openDrawer()
                                        },
                                        modifier = Modifier
                                            .testTag(OPEN_ICON_BUTTON)
                                            .semantics {
                                                // The button carries the label and role, so the Icon
                                                // below has a null description and is not read
                                                // twice.
                                                contentDescription = openDrawerTitle
                                                role = Role.Button
                                            },
                                    ) {
                                        Icon(
                                            contentDescription = null,
                                            imageVector = Icons.Default.Menu
                                        )
                                    }
                                },
                                colors = TopAppBarColors(
                                    containerColor = Color.White,
                                    scrolledContainerColor = Color.White,
                                    navigationIconContentColor = Color.White,
                                    titleContentColor = Color.White,
                                    actionIconContentColor = Color.White,
                                )
                            )
                        },
                        content = {
                            DOMBottomNav(
                                DOMBottomNavData(
                                    data?.availableRewardsAndDealsTotalCounter,
                                    data?.deepLinkParams
                                        ?: DeepLinkParams(),
                                    isCartNavBarEnabled.value
                                ),
                                navController,
                                drawerNavController
                            )
                        })
                }
            })
    }
}
