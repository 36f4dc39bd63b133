package com.bralenor.dommain.actions

import android.content.Context
import androidx.navigation.NavController
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.extensions.navigateTo
import com.bralenor.domcommons.extensions.openAppSettings
import com.bralenor.domcommons.presentation.fullscreen.FullScreenArgs
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.domcommons.presentation.fullscreen.TrackerDetails
import com.bralenor.domhomepage.presentation.actions.HomeViewAction
import com.bralenor.dommain.presentation.view.bottomnavigation.Screens
import com.bralenor.domstoragesdk.data.model.LocalOrder

/**
 * Routes home screen requests either to the bottom navigation graph or to full-screen flows.
 */
class HomeViewActionImpl(
    private val fullScreenDelegate: FullScreenDelegate,
    private val bottomNavController: NavController,
) : HomeViewAction {
    override fun navigateToServiceMethod() {
        fullScreenDelegate.open(FullScreenState.SERVICE_METHOD_TO_MENU)
    }

    override fun navigateToMenu() {
        // Menu is reached through navigateTo with Home as the fallback route, unlike deals which
        // set popUpTo directly.
        bottomNavController.navigateTo(null, Screens.Menu.route, Screens.Home.route)
    }

    override fun navigateToMore() {
        fullScreenDelegate.open(FullScreenState.MORE)
    }

    override fun navigateToOrderSettings(storeInfo: StoreInfo) {
        // Store info travels as args so order settings opens for that store, then continues to the
        // menu.
        fullScreenDelegate.open(FullScreenState.ORDER_SETTINGS_TO_MENU.also {
            it.fullScreenArgs = FullScreenArgs.OrderSettings(storeInfo = storeInfo)
        })
    }

    override fun navigateToDeals() {
        // Same tab options as navigateToMyDeals; keep them in step so tab switching behaves alike.
        bottomNavController.navigate(Screens.Deal.route) {
            // Pop up to the home destination to
            // avoid building up a large stack of destinations
            // on the back stack as users select items
            popUpTo(Screens.Home.route) {
                // State of popped destinations is dropped, so restoreState only finds state saved
                // elsewhere.
                saveState = false
            }
            // Avoid multiple copies of the same destination when
            // reselecting the same item
            launchSingleTop = true
            // Restore state when reselecting a previously selected item
            restoreState = true
        }
    }

    override fun navigateToCart(isCartNavBarEnabled: Boolean) {
        // Cart is a bottom tab only when the flag is on; otherwise it opens full screen.
        if (isCartNavBarEnabled) {
            bottomNavController.navigate(Screens.Cart.route)
        } else {
            fullScreenDelegate.open(FullScreenState.CART)
        }
    }

    override fun openServiceMethodToDeals() {
        fullScreenDelegate.open(FullScreenState.SERVICE_METHOD_TO_DEALS)
    }

    override fun navigateToMyDeals() {
        bottomNavController.navigate(Screens.Loyalty.route) {
            // Pop up to the home destination to
            // avoid building up a large stack of destinations
            // on the back stack as users select items
            popUpTo(Screens.Home.route) {
                saveState = false
            }
            // Avoid multiple copies of the same destination when
            // reselecting the same item
            launchSingleTop = true
            // Restore state when reselecting a previously selected item
            restoreState = true
        }
    }

    /**
     * actionTracker is handed on as the tracker's first result for this single order.
     */
    override fun openTrackerForSingleOrder(
        localOrder: LocalOrder,
        actionTracker: String,
    ) {
        fullScreenDelegate.open(
            FullScreenState.TRACKER.also {
                it.fullScreenArgs = FullScreenArgs.Tracker(
                    tracker = TrackerDetails.TrackerSingleOrder(
                        localOrder = localOrder,
                        actionTracker = actionTracker,
                    ),
                )
            },
        )
    }

    /**
     * Tracker looks up orders by phone number and extension when there is more than one.
     */
    override fun openTrackerForMultipleOrders(
        phoneNumber: String,
        phoneExtension: String,
    ) {
        fullScreenDelegate.open(
            FullScreenState.TRACKER.also {
                it.fullScreenArgs = FullScreenArgs.Tracker(
                    tracker = TrackerDetails.TrackerMultipleOrders(
                        phoneNumber = phoneNumber,
                        phoneExtension = phoneExtension,
                    ),
                )
            },
        )
    }

    override fun openAppSettings(context: Context) {
        context.openAppSettings()
    }

    override fun navigateToSignIn() {
        fullScreenDelegate.open(FullScreenState.PROFILE.also {
            it.fullScreenArgs = FullScreenArgs.Profile(false)
        })
    }

    override fun navigateToSignUp() {
        fullScreenDelegate.open(FullScreenState.PROFILE.also {
            it.fullScreenArgs = FullScreenArgs.Profile(true)
        })
    }

    override fun navigateToTakeOverSignIn() {
        fullScreenDelegate.open(FullScreenState.PROFILE.also {
            // The second flag marks the takeover sign-in variant of the profile flow.
            it.fullScreenArgs = FullScreenArgs.Profile(false, true)
        })
    }
}
