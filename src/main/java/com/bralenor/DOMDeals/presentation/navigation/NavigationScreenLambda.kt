/*
 * Holds one of seven destination calls behind a typed Function4 over scope, back-stack entry,
 * composer and Int. routeIndex chooses the callee, and five stored Any? fields supply the rest of
 * its arguments. The constructors only place values into those fields, so each branch's casts
 * depend on the layout its constructor builds. The four call-time values pass through uncast, so
 * only the stored fields can fail with a ClassCastException.
 */
package com.bralenor.domdeals.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.b1
import androidx.compose.runtime.x2
import androidx.compose.ui.platform.l2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.b0
import com.bralenor.domcommons.presentation.deepLink.DeepLinkParams
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.dommain.presentation.view.cart.CartNavigationActions
import com.bralenor.dommain.presentation.view.cart.profileNavigationDestination
import com.bralenor.domprofile.presentation.navigation.finishSignInScreen
import com.bralenor.domprofile.presentation.view.simplifiedSignUp.showSimplifiedSignUpContent
import com.bralenor.domprofile.presentation.viewModel.PersonalInfoViewModel
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel
import com.bralenor.domprofile.presentation.viewModel.SignUpViewModel
import com.bralenor.domservicemethod.presentation.navigation.OrderSettingsNavigationAction
import com.bralenor.domservicemethod.presentation.navigation.OrderSettingsNavigationState
import com.bralenor.domservicemethod.presentation.navigation.OrderSettingsNavigationViewModels
import com.bralenor.domservicemethod.presentation.navigation.orderSettingsDetailsScreen
import com.bralenor.domtracker.navigation.buildListOrdersScreen
import com.bralenor.domtracker.presentation.viewModel.TrackerViewModel
import com.bralenor.loyalty.presentation.data.LoyaltyNavigationAction
import com.bralenor.loyalty.presentation.navigation.LoyaltyNavigationViewModels
import com.bralenor.loyalty.presentation.navigation.loyaltyNavigationDestination
import kotlin.jvm.internal.e0

// Shared destination content for several navigation graphs; routeIndex selects which screen is rendered.
class NavigationScreenLambda private constructor(
    @JvmField val routeIndex: Int,
    @JvmField val navController: Any?,
    @JvmField val argumentOne: Any?,
    @JvmField val argumentTwo: Any?,
    @JvmField val argumentThree: Any?,
    @JvmField val argumentFour: Any?
) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> {

    /**
     * Fixes routeIndex 5; backStackEntry, onBackPress, deepLinkResolver and trackerViewModel fill
     * argumentOne to argumentFour in order, as branch 5 reads them.
     */
    constructor(
        navController: b0,
        backStackEntry: x2<*>,
        onBackPress: Function0<*>,
        deepLinkResolver: Function1<*, *>,
        trackerViewModel: TrackerViewModel
    ) : this(5, navController, backStackEntry, onBackPress, deepLinkResolver, trackerViewModel)

    /**
     * Stores the four extra values in parameter order and navController in its own field. It
     * differs from the next constructor only in whether navController is passed third or fifth;
     * both build the same layout.
     */
    constructor(
        argumentOne: Any?,
        argumentTwo: Any?,
        navController: b0,
        argumentThree: Any?,
        argumentFour: Any?,
        routeIndex: Int
    ) : this(routeIndex, navController, argumentOne, argumentTwo, argumentThree, argumentFour)

    /**
     * Takes any routeIndex as given; indexes outside 0 to 5 all reach the loyalty branch.
     */
    constructor(
        argumentOne: Any?,
        argumentTwo: Any?,
        argumentThree: Any?,
        argumentFour: Any?,
        navController: b0,
        routeIndex: Int
    ) : this(routeIndex, navController, argumentOne, argumentTwo, argumentThree, argumentFour)

    /**
     * Fixes routeIndex 2 and stores viewModel in the navController field, the handler in
     * argumentOne, deepLinkResolver in argumentTwo, signInViewModel in argumentThree and resultRef
     * in argumentFour, which is the layout branch 2 casts back. Here the navController field
     * carries a PersonalInfoViewModel.
     */
    constructor(
        deepLinkResolver: Function1<*, *>,
        signInViewModel: SignInViewModel,
        resultRef: e0<*>,
        loginFullScreenErrorHandler: b1<*>,
        viewModel: PersonalInfoViewModel
    ) : this(2, viewModel, loginFullScreenErrorHandler, deepLinkResolver, signInViewModel, resultRef)

    /**
     * The unchecked function-type casts only verify Function1 or Function0 at runtime, so a lambda
     * with other parameter types fails only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        int: Int
    ): Any? {
        // Indexes 0 to 5 each have a branch; any other value, for example 6 or -1, goes to the
        // loyalty destination. The selected callee's result is returned as Any?.
        return when (routeIndex) {
            0 -> {
                dealsViewComposable(
                    fullScreenErrorHandler = argumentOne as b1<*>,
                    navigationActions = argumentTwo as DealsNavigationActions,
                    deepLinkParams = argumentThree as DeepLinkParams,
                    dealsNavigationViewModels = argumentFour as DealsNavigationViewModels,
                    navController = navController as b0,
                    it = animatedVisibilityScope,
                    navBackStackEntry = navBackStackEntry,
                    composer = composer,
                    int = int
                )
            }

            1 -> {
                profileNavigationDestination(
                    navigationActions = argumentOne as CartNavigationActions,
                    customPaymentSheet = argumentTwo as (Any?) -> Unit,
                    navController = navController as b0,
                    deepLinkResolver = argumentThree as (Any?) -> Unit,
                    fullScreenDelegate = argumentFour as FullScreenDelegate,
                    animatedVisibilityScope = animatedVisibilityScope, navBackStackEntry = navBackStackEntry,
                    composer = composer, int = int
                )
            }

            2 -> {
                // Casts follow the routeIndex-2 constructor: argumentOne, not argumentTwo,
                // supplies the error handler, and the navController field is cast to
                // PersonalInfoViewModel.
                finishSignInScreen(
                    deepLinkResolver = argumentTwo as (Any?) -> Unit,
                    signInViewModel = argumentThree as SignInViewModel,
                    onBackPress = argumentFour as e0<*>,
                    loginFullScreenErrorHandler = argumentOne as b1<*>,
                    viewModel = navController as PersonalInfoViewModel,
                    animatedVisibilityScope, navBackStackEntry,
                    composer, int
                )
            }

            3 -> {
                // Kotlin accepts the trailing positional values after named ones only when every
                // named argument sits in its own parameter position. Reorder these named arguments
                // only together with the callee's signature.
                showSimplifiedSignUpContent(
                    simplifiedSignUpViewModel = argumentOne as SignUpViewModel,
                    navBackStackEntry = argumentTwo as x2<*>,
                    navController = navController as b0,
                    onBackPress = argumentThree as () -> Unit,
                    showBackButton = argumentFour as x2<*>,
                    animatedVisibilityScope, navBackStackEntry,
                    composer, int
                )
            }

            4 -> {
                // argumentThree is an x2 value passed under the name navBackStackEntry; the entry
                // that invoke received follows positionally after the scope.
                orderSettingsDetailsScreen(
                    orderSettingsNavigationViewModels = argumentOne as OrderSettingsNavigationViewModels,
                    orderSettingsNavigationState = argumentTwo as OrderSettingsNavigationState,
                    navController = navController as b0,
                    navBackStackEntry = argumentThree as x2<*>,
                    orderSettingsNavigationAction = argumentFour as OrderSettingsNavigationAction,
                    animatedVisibilityScope, navBackStackEntry,
                    composer, int
                )
            }

            5 -> {
                // Reads the fields in exactly the order the routeIndex-5 constructor fills them.
                buildListOrdersScreen(
                    navController = navController as b0,
                    backStackEntry = argumentOne as x2<*>,
                    onBackPress = argumentTwo as () -> Unit,
                    deepLinkResolver = argumentThree as (Any?) -> Unit,
                    trackerViewModel = argumentFour as TrackerViewModel,
                    animatedVisibilityScope, navBackStackEntry,
                    composer, int
                )
            }

            else -> {
                // Reached for every index outside 0 to 5; argumentThree must be an l2 and
                // argumentFour a String, or the casts throw a ClassCastException.
                loyaltyNavigationDestination(
                    loyaltyNavigationViewModels = argumentOne as LoyaltyNavigationViewModels,
                    loyaltyNavigationAction = argumentTwo as LoyaltyNavigationAction,
                    loyaltyFullScreenErrorHandler = argumentThree as l2,
                    checkoutSaveFrom = argumentFour as String,
                    navController = navController as b0,
                    animatedVisibilityScope, navBackStackEntry,
                    composer, int
                )
            }
        }
    }

}
