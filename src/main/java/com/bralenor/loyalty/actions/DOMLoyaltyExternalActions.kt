/*
 * Navigation callbacks that the loyalty screens ask the host app to perform.
 */
package com.bralenor.loyalty.actions

interface DOMLoyaltyExternalActions {

    fun navigateToJoinNow()

    fun navigateToSignIn()

    fun navigateToTermsAndConditions()
}
