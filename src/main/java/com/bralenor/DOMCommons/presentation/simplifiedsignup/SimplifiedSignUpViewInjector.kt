/*
 * Contract for building sign-up content: an implementation turns the data and callbacks into a
 * composable lambda that callers then invoke.
 */
package com.bralenor.domcommons.presentation.simplifiedsignup

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

interface SimplifiedSignUpViewInjector {
    fun simplifiedSignUpView(
        data: SimplifiedSignUpData,
        bottomNavController: NavController,
        onDismissBottomSheet: () -> Unit,
        onSignUpSuccessfully: (String, String) -> Unit,
    ): @Composable () -> Unit
}
