/*
 * Declares the Koin modules for the feature navigation actions and the main screen's view models,
 * along with the provide functions behind them. Each definition forwards its Koin scope and the
 * caller's parameters to a named provide function. Scope-wide dependencies come from the scope,
 * and controllers come from the parameters. The two file annotations merge these top-level
 * declarations with those of MainDIModules.kt into one JVM class, MainDIKt, so both files must
 * keep the same JvmName and JvmMultifileClass annotations.
 */
@file:JvmName("MainDIKt")
@file:JvmMultifileClass

package com.bralenor.dommain.infrastructure.di

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.bralenor.domcart.presentation.actions.DOMCartExternalActions
import com.bralenor.domcheckout.presentation.actions.DOMCheckoutExternalActions
import com.bralenor.domhomepage.presentation.actions.HomeViewAction
import com.bralenor.dommain.actions.DOMCheckoutExternalActionsImpl
import com.bralenor.dommain.actions.DOMLoyaltyExternalActionsImpl
import com.bralenor.dommain.actions.DOMProfileExternalActionsImpl
import com.bralenor.dommain.actions.DOMSettingsExternalActionsImpl
import com.bralenor.dommain.actions.HomeViewActionImpl
import com.bralenor.dommain.presentation.view.bottomnavigation.CartV2Actions
import com.bralenor.dommain.presentation.view.debugDrawer.cmsValidation.CMSValidationViewModel
import com.bralenor.dommain.presentation.viewmodel.ABTestDebugViewModel
import com.bralenor.dommain.presentation.viewmodel.DOMHomeViewModel
import com.bralenor.dommain.presentation.viewmodel.DebugDrawerViewModel
import com.bralenor.dommain.presentation.viewmodel.DeviceViewModel
import com.bralenor.domprofile.presentation.actions.DOMProfileExternalActions
import com.bralenor.domsettings.presentation.actions.DOMSettingsExternalActions
import com.bralenor.loyalty.actions.DOMLoyaltyExternalActions
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * The navigation the feature parts ask of the main screen; each takes the nav controller its caller passes.
 */
val actions: Module = module {
    // Factory definitions build a new action object on every request. Each object therefore holds
    // the controller passed with that particular call, and `it` holds the values the caller
    // supplied through parametersOf.
    factory<HomeViewAction> { provideHomeViewAction(this, it) }
    factory<DOMCartExternalActions> { provideDomCartExternalActions(this, it) }
    factory<DOMSettingsExternalActions> { provideDomSettingsExternalActions(this, it) }
    factory<DOMCheckoutExternalActions> { provideDomCheckoutExternalActions(this, it) }
    factory<DOMLoyaltyExternalActions> { provideDomLoyaltyExternalActions(this, it) }
    factory<DOMProfileExternalActions> { provideDomProfileExternalActions(this, it) }
}

/**
 * Koin's viewModel definitions tie each instance to the ViewModelStoreOwner that asks for it, so
 * the instance is kept across configuration changes like any ViewModel.
 */
val viewModelModule: Module = module {
    viewModel { provideDomHomeViewModel(this, it) }
    viewModel { provideDeviceViewModel(this, it) }
    viewModel { provideAbTestDebugViewModel(this, it) }
    viewModel { provideCmsValidationViewModel(this, it) }
    viewModel { provideDebugDrawerViewModel(this, it) }
}

/**
 * Needs a NavController among the caller's parameters, used as the bottom navigation controller;
 * Koin's parameter lookup throws if none was passed.
 */
fun provideHomeViewAction(scope: Scope, parameters: ParametersHolder): HomeViewAction =
    HomeViewActionImpl(
        fullScreenDelegate = scope.get(),
        bottomNavController = parameters.get<NavController>(),
    )

/** Parameters: the main (bottom navigation) controller, then the cart's own controller. */
fun provideDomCartExternalActions(scope: Scope, parameters: ParametersHolder): DOMCartExternalActions =
    CartV2Actions(
        navController = parameters.get<NavHostController>(0),
        fullScreenDelegate = scope.get(),
        cartNavController = parameters.values.getOrNull(1) as? NavHostController,
    )

/**
 * The main controller comes from the caller's parameters and the delegate from the scope.
 */
fun provideDomSettingsExternalActions(scope: Scope, parameters: ParametersHolder): DOMSettingsExternalActions =
    DOMSettingsExternalActionsImpl(
        mainNavController = parameters.get<NavController>(),
        fullScreenDelegate = scope.get(),
    )

/** Parameter: the cart flow's controller, in which checkout navigates. */
fun provideDomCheckoutExternalActions(scope: Scope, parameters: ParametersHolder): DOMCheckoutExternalActions =
    DOMCheckoutExternalActionsImpl(
        cartNavController = parameters.get<NavController>(),
        fullScreenDelegate = scope.get(),
        context = scope.androidContext(),
    )

/**
 * Ignores the parameters; only the FullScreenDelegate is resolved.
 */
internal fun provideDomLoyaltyExternalActions(scope: Scope, parameters: ParametersHolder): DOMLoyaltyExternalActions =
    DOMLoyaltyExternalActionsImpl(fullScreenDelegate = scope.get())

/**
 * Takes the profile flow's controller from the parameters and the delegate from the scope.
 */
fun provideDomProfileExternalActions(scope: Scope, parameters: ParametersHolder): DOMProfileExternalActions =
    DOMProfileExternalActionsImpl(
        profileNavController = parameters.get<NavController>(),
        delegate = scope.get(),
    )

/**
 * Each get() is resolved by the type of the constructor parameter at its position, so this list
 * must follow the constructor's order and length. A new constructor parameter needs one more get()
 * here and a Koin definition of its type, or creation fails at runtime.
 */
internal fun provideDomHomeViewModel(scope: Scope, parameters: ParametersHolder): DOMHomeViewModel = with(scope) {
    DOMHomeViewModel(
        androidApplication(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
    )
}

/**
 * Resolves its three dependencies from the scope and does not use the parameters.
 */
fun provideDeviceViewModel(scope: Scope, parameters: ParametersHolder): DeviceViewModel =
    DeviceViewModel(
        networkMonitorInteractor = scope.get(),
        featureFlagProvider = scope.get(),
        featureSettingsProvider = scope.get(),
    )

fun provideAbTestDebugViewModel(scope: Scope, parameters: ParametersHolder): ABTestDebugViewModel =
    ABTestDebugViewModel(featureFlagProvider = scope.get())

/**
 * Passes the Application from androidApplication(), not a plain context, because the view model
 * takes an Application.
 */
fun provideCmsValidationViewModel(scope: Scope, parameters: ParametersHolder): CMSValidationViewModel =
    CMSValidationViewModel(
        application = scope.androidApplication(),
        marketConfigRepository = scope.get(),
    )

/**
 * Same positional resolution as provideDomHomeViewModel: each get() must match the
 * DebugDrawerViewModel constructor parameter at its position, and a missing definition fails only
 * when the drawer's view model is created.
 */
fun provideDebugDrawerViewModel(scope: Scope, parameters: ParametersHolder): DebugDrawerViewModel = with(scope) {
    DebugDrawerViewModel(
        get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
    )
}
