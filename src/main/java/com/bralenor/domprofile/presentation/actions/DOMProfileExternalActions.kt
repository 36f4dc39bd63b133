/*
 * Callbacks for finishing sign-up and opening both terms screens.
 */
package com.bralenor.domprofile.presentation.actions

interface DOMProfileExternalActions {
    fun signUpFinished()

    fun navigateToTermsOfUse()

    fun navigateToTermsAndConditions()

}
