/*
 * Packs the arguments for one of three destination bodies into a single four-argument function
 * object, then forwards them to the matching renderer when invoked with a scope, back stack entry,
 * Composer and changed flags. Each constructor fixes kind and stores its arguments in shared
 * fields typed loosely enough to hold any variant. invoke casts those fields back to the types
 * that constructor received. The casts hold only because each kind value comes from exactly one
 * constructor, so putting a different type into a field under an existing kind fails with
 * ClassCastException when invoked.
 */
package com.bralenor.domprofile.presentation.navigation

import androidx.compose.animation.q
import androidx.compose.runtime.Composer
import androidx.compose.runtime.b1
import androidx.compose.runtime.x2
import androidx.lifecycle.f1
import androidx.navigation.NavBackStackEntry
import androidx.navigation.b0
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domprofile.presentation.view.takeoversignin.TakeOverSignInViewModel
import com.bralenor.domprofile.presentation.viewModel.PersonalInfoViewModel
import com.bralenor.domprofile.presentation.viewModel.ProfileSettingsViewModel
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel
import com.bralenor.domtracker.navigation.buildTrackerOrderScreen
import com.bralenor.domtracker.presentation.viewModel.TrackerPageViewModel
import kotlin.jvm.internal.e0

class ProfileRouteContent : Function4<q, NavBackStackEntry, Composer, Int, Any?> {
    // Selects which destination's content this instance renders.
    @JvmField
    val kind: Int

    /**
     * Passed unchanged to every renderer, as the first argument for kinds 0 and 2 and the fourth
     * for kind 1.
     */
    @JvmField
    val navController: b0

    /**
     * Holds an x2 for kinds 0 and 2 and an e0 for kind 1, and invoke casts it to match.
     */
    @JvmField
    val extra: Any?

    @JvmField
    val primary: Any?

    @JvmField
    val onAction: Function1<*, *>

    /**
     * Holds a TakeOverSignInViewModel for kind 0, a ProfileSettingsViewModel for kind 1 and a
     * TrackerPageViewModel for kind 2.
     */
    @JvmField
    val viewModel: f1

    /**
     * Holds a FullScreenDelegate for kinds 0 and 2 and a SignInViewModel for kind 1.
     */
    @JvmField
    val secondary: f1

    /**
     * Kinds 0 and 1 cast this to b1, while kind 2 passes it through uncast.
     */
    @JvmField
    val state: x2

    constructor(
        navController: b0,
        extra: x2,
        primary: Function0<*>,
        onAction: Function1<*, *>,
        viewModel: TrackerPageViewModel,
        secondary: FullScreenDelegate,
        state: x2,
    ) {
        // Kind 2 sends invoke to buildTrackerOrderScreen.
        kind = 2
        this.navController = navController
        this.extra = extra
        this.primary = primary
        this.onAction = onAction
        this.viewModel = viewModel
        this.secondary = secondary
        this.state = state
    }

    constructor(
        navController: b0,
        primary: Function0<*>,
        secondary: FullScreenDelegate,
        onAction: Function1<*, *>,
        viewModel: TakeOverSignInViewModel,
        state: b1,
        extra: x2,
    ) {
        // Kind 0 sends invoke to invokeNavGraphBuilder.
        kind = 0
        this.navController = navController
        this.primary = primary
        this.secondary = secondary
        this.onAction = onAction
        this.viewModel = viewModel
        this.state = state
        this.extra = extra
    }

    constructor(
        onAction: Function1<*, *>,
        primary: PersonalInfoViewModel,
        secondary: SignInViewModel,
        navController: b0,
        viewModel: ProfileSettingsViewModel,
        extra: e0,
        state: b1,
    ) {
        // Kind 1 sends invoke to profileSettingsRouteContent.
        kind = 1
        this.onAction = onAction
        this.primary = primary
        this.secondary = secondary
        this.navController = navController
        this.viewModel = viewModel
        this.extra = extra
        this.state = state
    }

    override fun invoke(
        scope: q,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ): Any? {
        // Whatever the chosen renderer returns becomes the result; the else branch catches every
        // kind other than 0 and 1, and the constructors set only 2 there.
        return when (kind) {
            0 -> invokeNavGraphBuilder(
                navController,
                primary as Function0<*>,
                secondary as FullScreenDelegate,
                onAction,
                viewModel as TakeOverSignInViewModel,
                state as b1,
                extra as x2,
                scope,
                entry,
                composer,
                changed,
            )
            1 -> profileSettingsRouteContent(
                onAction,
                primary as PersonalInfoViewModel,
                secondary as SignInViewModel,
                navController,
                viewModel as ProfileSettingsViewModel,
                extra as e0,
                state as b1,
                scope,
                entry,
                composer,
                changed,
            )
            else -> buildTrackerOrderScreen(
                navController,
                extra as x2,
                primary as Function0<*>,
                onAction,
                viewModel as TrackerPageViewModel,
                secondary as FullScreenDelegate,
                state,
                scope,
                entry,
                composer,
                changed,
            )
        }
    }
}
