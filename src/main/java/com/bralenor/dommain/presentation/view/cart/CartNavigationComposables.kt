/*
 * Composable wrappers that show the checkout module's billing ZIP code and CVV information screens
 * as cart navigation destinations. Neither one reads its back stack entry.
 */
package com.bralenor.dommain.presentation.view.cart

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.bralenor.domcheckout.presentation.view.BillingZipCodeInformationScreen
import com.bralenor.domcheckout.presentation.view.CVVInformationScreen

@Composable
fun AnimatedVisibilityScope.billingZipCodeComposable(navBackStackEntry: NavBackStackEntry) {
    BillingZipCodeInformationScreen()
}

@Composable
fun AnimatedVisibilityScope.cvvInfoComposable(navBackStackEntry: NavBackStackEntry) {
    CVVInformationScreen()
}
