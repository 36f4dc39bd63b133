/*
 * Holds the sign-in form, a loading flag for each sign-in button and an optional image path, which
 * defaults to null.
 */
package com.bralenor.domprofile.presentation.view.signIn

import com.bralenor.domprofile.presentation.state.SignInFormState

data class SignInState(
    val formState: SignInFormState,
    val isSignInButtonLoading: Boolean,
    val isSignInWithoutPasswordButtonLoading: Boolean = false,
    val imagePath: String? = null
)
