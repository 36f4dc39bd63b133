/*
 * Holds the fourteen values that profileSettingsGraph needs and exposes them as a single-argument
 * function over z. Each invoke passes all fourteen, in constructor order, followed by the
 * argument, so the graph builder can be supplied wherever only a (z) -> Unit is accepted. The
 * class keeps no state of its own: whatever the view models, scope and b1 holders hold is shared
 * with every other user of the same instances.
 */
package com.bralenor.domprofile.presentation.navigation

import androidx.compose.runtime.b1
import androidx.navigation.b0
import androidx.navigation.z
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domprofile.presentation.viewModel.DeleteAccountViewModel
import com.bralenor.domprofile.presentation.viewModel.PersonalInfoViewModel
import com.bralenor.domprofile.presentation.viewModel.ProfileNotificationSettingsViewModel
import com.bralenor.domprofile.presentation.viewModel.ProfileSettingsViewModel
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel
import kotlin.jvm.internal.e0
import kotlinx.coroutines.c0

/**
 * Builds the profile settings graph content for the given back stack entry.
 */

class ProfileSettingsNavigationInvoker(
    private val onBack: () -> Unit,
    private val onSelect: (Any?) -> Unit,
    private val deleteAccountViewModel: DeleteAccountViewModel,
    private val scope: c0,
    private val profileSettingsViewModel: ProfileSettingsViewModel,
    private val fullScreenDelegate: FullScreenDelegate,
    private val navController: b0,
    private val dialogState: b1<Boolean>,
    private val errorState: b1<String>,
    private val profileNotificationSettingsViewModel: ProfileNotificationSettingsViewModel,
    private val ref: e0,
    private val personalInfoViewModel: PersonalInfoViewModel,
    private val signInViewModel: SignInViewModel,
    private val showSheet: b1<Boolean>
) : (z) -> Unit {
    /**
     * Nothing is computed here; the argument is appended as the last parameter, after the fourteen
     * fields.
     */
    override fun invoke(it: z) {
        // Arguments are positional, and dialogState and showSheet are both b1<Boolean>, so
        // swapping them here would still compile but wire the wrong flag.
        profileSettingsGraph(
            onBack,
            onSelect,
            deleteAccountViewModel,
            scope,
            profileSettingsViewModel,
            fullScreenDelegate,
            navController,
            dialogState,
            errorState,
            profileNotificationSettingsViewModel,
            ref,
            personalInfoViewModel,
            signInViewModel,
            showSheet,
            it
        )
    }
}
