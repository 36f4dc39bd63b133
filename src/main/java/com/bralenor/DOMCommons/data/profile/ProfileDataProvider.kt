/*
 * Declares the suspend contract for logging in and signing up, each returning a NetworkResult that
 * wraps the generated GraphQL mutation data.
 */
package com.bralenor.domcommons.data.profile

import com.bralenor.domnetworksdk.graphql.model.LoginMutation
import com.bralenor.domnetworksdk.graphql.model.SignupMutation
import com.bralenor.domnetworksdk.graphql.model.type.SignupInput
import com.bralenor.domnetworksdk.provider.NetworkResult

interface ProfileDataProvider {
    suspend fun login(
        email: String,
        password: String,
        rememberMe: Boolean
    ): NetworkResult<LoginMutation.Data>

    suspend fun signUp(signupInput: SignupInput): NetworkResult<SignupMutation.Data>
}
