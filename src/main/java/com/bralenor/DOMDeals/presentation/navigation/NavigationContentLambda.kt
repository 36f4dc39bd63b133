/*
 * Packs one of twelve destination or component calls into a single Function4 object. A route index
 * and three stored arguments decide, at invoke time, which function runs and how the four
 * call-time values are cast. The secondary constructors only reorder their parameters into the
 * private constructor's fixed slots, so the slot each value lands in must match the casts in the
 * matching invoke branch. Stored fields and invoke parameters are all Any?, so a mismatch between
 * what a caller stores or passes and what a branch expects shows up as a ClassCastException at
 * invoke time, not at compile time.
 */
package com.bralenor.domdeals.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.b1
import androidx.compose.ui.focus.v
import androidx.navigation.NavBackStackEntry
import androidx.navigation.b0
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel
import com.bralenor.dommain.presentation.view.bottomnavigation.buildProductScreen
import com.bralenor.dommain.presentation.view.cart.verifyAccountDestination
import com.bralenor.dommain.presentation.view.fullscreennavigation.fullScreenDestination
import com.bralenor.domproduct.domain.usecase.releaseFlag.PDPV2ToggleFeatureFlagUseCase
import com.bralenor.domproduct.presentation.data.ProductNavigationViewModels
import com.bralenor.domproduct.presentation.navigation.buildRecentItemsScreen
import com.bralenor.domproduct.productBuilder.presentation.view.onSauceOptionSelected
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.SauceSectionUIModel
import com.bralenor.domprofile.presentation.navigation.notificationSettingsDestination
import com.bralenor.domprofile.presentation.navigation.profileSignInDestination
import com.bralenor.domprofile.presentation.viewModel.ProfileNotificationSettingsViewModel
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel
import com.bralenor.domprofile.presentation.viewModel.VerifyAccountViewModel
import com.bralenor.domservicemethod.presentation.navigation.ServiceMethodAction
import com.bralenor.domservicemethod.presentation.navigation.buildShowStoreInfo
import com.bralenor.dompiecraftdsm.components.highlightProductCard.HighlightProductCardActionState
import com.bralenor.dompiecraftdsm.components.highlightProductCard.HighlightProductCardData
import com.bralenor.dompiecraftdsm.components.highlightProductCard.renderCardContent
import com.bralenor.dompiecraftdsm.components.menuTile.MenuTileActionState
import com.bralenor.dompiecraftdsm.components.menuTile.MenuTileStates
import com.bralenor.dompiecraftdsm.components.menuTile.showQuantityContent
import com.bralenor.dompiecraftdsm.components.upsellProduct.UpsellProductSelectorActions
import com.bralenor.dompiecraftdsm.components.upsellProduct.UpsellProductSelectorData
import com.bralenor.dompiecraftdsm.components.upsellProduct.upsellProductSelectorItem
import kotlin.jvm.internal.e0

// Shared four-argument content lambda; routeIndex selects which screen or component content is invoked.
class NavigationContentLambda private constructor(
    @JvmField val routeIndex: Int,
    @JvmField val argumentOne: Any?,
    @JvmField val argumentTwo: Any?,
    @JvmField val argumentThree: Any?
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Fixes routeIndex to 9 and stores signInViewModel in argumentOne, navController in
     * argumentTwo and loginFullScreenErrorHandler in argumentThree, the slots branch 9 casts them
     * from.
     */
    constructor(
        navController: b0,
        signInViewModel: SignInViewModel,
        loginFullScreenErrorHandler: b1<*>
    ) : this(9, signInViewModel, navController, loginFullScreenErrorHandler)

    /**
     * Takes the route index last and swaps slots: the third parameter goes to argumentTwo and the
     * second to argumentThree. Branches 0, 1, 2, 3, 7 and else read navController from
     * argumentTwo. For example, (actions, viewModels, nav, 0) gives argumentTwo = nav and
     * argumentThree = viewModels, which is what branch 0 casts.
     */
    constructor(
        argumentOne: Any?,
        argumentThree: Any?,
        navController: b0,
        routeIndex: Int
    ) : this(routeIndex, argumentOne, navController, argumentThree)

    /**
     * Keeps parameter order, so the three values land in argumentOne to argumentThree unchanged,
     * fitting branches whose second slot is not a b0, such as the modifier in branches 4 to 6. A
     * call whose third value has static type b0 resolves to the more specific constructor above
     * and lands that value in argumentTwo instead, so the static type of the third value decides
     * the layout.
     */
    constructor(
        argumentOne: Any?,
        argumentTwo: Any?,
        argumentThree: Any?,
        routeIndex: Int
    ) : this(routeIndex, argumentOne, argumentTwo, argumentThree)

    /**
     * Casts to function types such as (Any?) -> Unit only check that the value is a Function1,
     * since generics are erased on the JVM, so a lambda of the wrong shape fails later, when it is
     * called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        animatedContentScope: Any?,
        navBackStackEntry: Any?,
        composer: Any?,
        int: Any?
    ): Any? {
        // Returns whatever the selected callee returns, as Any?. Indexes 0 to 10 each have a
        // branch; every other value, such as 11 or -1, falls to the else branch and calls
        // buildShowStoreInfo.
        return when (routeIndex) {
            0 -> {
                dealDetailsComposable(
                    navigationActions = argumentOne as DealsNavigationActions,
                    navController = argumentTwo as b0,
                    dealsNavigationViewModels = argumentThree as DealsNavigationViewModels,
                    it = animatedContentScope as AnimatedContentScope,
                    navBackStackEntry = navBackStackEntry as NavBackStackEntry,
                    composer = composer as Composer,
                    int = int as Int
                )
            }

            1 -> {
                // navController still comes from argumentTwo, while the WaterfallUpsellViewModel
                // comes from argumentThree, the slot the reordering constructor fills from its
                // second parameter.
                buildProductScreen(
                    PdpTopBarFeatureFlagUseCase = argumentOne as PDPV2ToggleFeatureFlagUseCase,
                    waterfallViewModel = argumentThree as WaterfallUpsellViewModel,
                    navController = argumentTwo as b0,
                    it = animatedContentScope as AnimatedContentScope,
                    navBackStackEntry = navBackStackEntry as NavBackStackEntry,
                    composer = composer as Composer,
                    int = int as Int
                )
            }

            2 -> {
                verifyAccountDestination(
                    verifyAccountViewModel = argumentOne as VerifyAccountViewModel,
                    navController = argumentTwo as b0,
                    checkoutViewModel = argumentThree as CheckoutViewModel,
                    it = animatedContentScope as AnimatedContentScope,
                    navBackStackEntry = navBackStackEntry as NavBackStackEntry,
                    composer = composer as Composer,
                    int = int as Int
                )
            }

            3 -> {
                // Here all four call-time values are reinterpreted: the first, third and fourth
                // must be Booleans and the second a String. A caller passing the usual scope,
                // entry, composer and Int would get a ClassCastException.
                fullScreenDestination(
                    fullScreenDelegate = argumentOne as FullScreenDelegate,
                    fullScreenErrorHandler = argumentThree as b1<*>,
                    navController = argumentTwo as b0,
                    showSkipMFA = animatedContentScope as Boolean,
                    customPaymentSandbox = navBackStackEntry as String,
                    deviceLocationEnabled = composer as Boolean,
                    isCollectAndPayEnabled = int as Boolean
                )
            }

            4 -> {
                // Branches 4, 5 and 6 share a shape: the stored values are data, a modifier of
                // type v and an action state, and the second call-time value must be a Boolean
                // rather than a back-stack entry.
                renderCardContent(
                    data = argumentOne as HighlightProductCardData,
                    modifier = argumentTwo as v,
                    actionState = argumentThree as HighlightProductCardActionState,
                    it = animatedContentScope as AnimatedContentScope,
                    navBackStackEntry = navBackStackEntry as Boolean,
                    composer = composer as Composer,
                    int = int as Int
                )
            }

            5 -> {
                showQuantityContent(
                    menuTileStates = argumentOne as MenuTileStates,
                    modifier = argumentTwo as v,
                    menuTileActionState = argumentThree as MenuTileActionState,
                    animatedVisibilityScope = animatedContentScope as AnimatedContentScope,
                    isMenuTileVisible = navBackStackEntry as Boolean,
                    composer = composer as Composer,
                    int = int as Int
                )
            }

            6 -> {
                upsellProductSelectorItem(
                    data = argumentOne as UpsellProductSelectorData,
                    modifier = argumentTwo as v,
                    actionState = argumentThree as UpsellProductSelectorActions,
                    it = animatedContentScope as AnimatedContentScope,
                    navBackStackEntry = navBackStackEntry as Boolean,
                    composer = composer as Composer,
                    int = int as Int
                )
            }

            7 -> {
                buildRecentItemsScreen(
                    productNavigationViewModels = argumentOne as ProductNavigationViewModels,
                    navController = argumentTwo as b0,
                    fullScreenDelegate = argumentThree as FullScreenDelegate,
                    it = animatedContentScope as AnimatedContentScope,
                    navBackStackEntry = navBackStackEntry as NavBackStackEntry,
                    composer = composer as Composer,
                    int = int as Int
                )
            }

            8 -> {
                // All four call-time values must be Strings here, passed on as sauce id, name,
                // description and price; argumentOne must be a one-argument function.
                onSauceOptionSelected(
                    context = argumentOne as (Any?) -> Unit,
                    sectionUIModel = argumentTwo as SauceSectionUIModel,
                    fullScreenErrorHandler = argumentThree as b1<*>,
                    sauceId = animatedContentScope as String,
                    sauceName = navBackStackEntry as String,
                    sauceDescription = composer as String,
                    saucePrice = int as String
                )
            }

            9 -> {
                // Pairs with the dedicated routeIndex-9 constructor; changing its slot assignments
                // would break these casts.
                profileSignInDestination(
                    navController = argumentTwo as b0,
                    signInViewModel = argumentOne as SignInViewModel,
                    loginFullScreenErrorHandler = argumentThree as b1<*>,
                    animatedVisibilityScope = animatedContentScope as AnimatedContentScope,
                    navBackStackEntry = navBackStackEntry as NavBackStackEntry,
                    composer = composer as Composer,
                    int = int as Int
                )
            }

            10 -> {
                // The stored values are a one-argument function, the settings view model and an e0
                // value; no slot holds a navController.
                notificationSettingsDestination(
                    deepLinkResolver = argumentOne as (Any?) -> Unit,
                    viewModel = argumentTwo as ProfileNotificationSettingsViewModel,
                    onBackPress = argumentThree as e0<*>,
                    animatedVisibilityScope = animatedContentScope as AnimatedContentScope,
                    navBackStackEntry = navBackStackEntry as NavBackStackEntry,
                    composer = composer as Composer,
                    int = int as Int
                )
            }

            else -> {
                // The ServiceMethodAction, navController and a one-argument function are read from
                // the three slots in order, matching the layout of the constructor that puts
                // navController second.
                buildShowStoreInfo(
                    serviceMethodAction = argumentOne as ServiceMethodAction,
                    navController = argumentTwo as b0,
                    context = argumentThree as (Any?) -> Unit,
                    it = animatedContentScope as AnimatedContentScope,
                    navBackStackEntry = navBackStackEntry as NavBackStackEntry,
                    composer = composer as Composer,
                    int = int as Int
                )
            }
        }

    }
}
