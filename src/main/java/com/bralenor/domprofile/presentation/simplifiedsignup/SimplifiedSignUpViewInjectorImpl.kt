/*
 * Supplies the simplified sign-up bottom sheet through the SimplifiedSignUpViewInjector interface,
 * so callers receive it as a composable lambda. The method only captures its arguments, and
 * nothing is drawn until the returned lambda runs inside a composition.
 */
package com.bralenor.domprofile.presentation.simplifiedsignup

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.bralenor.domcommons.presentation.simplifiedsignup.SimplifiedSignUpData
import com.bralenor.domcommons.presentation.simplifiedsignup.SimplifiedSignUpViewInjector
import com.bralenor.domprofile.presentation.view.simplifiedSignUp.SimplifiedSignUpBottomSheet

class SimplifiedSignUpViewInjectorImpl : SimplifiedSignUpViewInjector {

    override fun simplifiedSignUpView(
        data: SimplifiedSignUpData,
        bottomNavController: NavController,
        onDismissBottomSheet: () -> Unit,
        onSignUpSuccessfully: (String, String) -> Unit
    ): @Composable () -> Unit {
        // Every argument is passed on unchanged, and bottomNavController goes to the parameter
        // named bottomNavHostController.
        return {
            SimplifiedSignUpBottomSheet(
                onDismissBottomSheet = onDismissBottomSheet,
                onSignUpSuccessfully = onSignUpSuccessfully,
                data = data, bottomNavHostController = bottomNavController
            )
        }
    }
}
