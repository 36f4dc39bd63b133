/*
 * Renders sign-up content built by an injector resolved through Koin, passing its data, navigation
 * controller and callbacks straight through.
 */
package com.bralenor.domcommons.presentation.simplifiedsignup

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import org.koin.compose.koinInject

@Composable
fun SimplifiedSignUpView(
    data: SimplifiedSignUpData,
    bottomNavController: NavController,
    onDismissBottomSheet: () -> Unit,
    onSignUpSuccessfully: (String, String) -> Unit = { _, _ -> },
) {
    val injector: SimplifiedSignUpViewInjector = koinInject()

    // The trailing () invokes the returned composable lambda at once, inside this composition.
    injector.simplifiedSignUpView(
        data,
        bottomNavController,
        onDismissBottomSheet,
        onSignUpSuccessfully,
    )()
}
