/*
 * Builds GraphQL login and signup mutations and sends them through the network provider's add
 * call, attaching a recaptcha token fetched for the matching action. Both methods follow the same
 * path: await a token from the use case, adapt it with presentIfNonNull, build the mutation, then
 * return the provider's NetworkResult unchanged.
 */
package com.bralenor.domcommons.data.profile

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.domain.models.RecaptchaActions
import com.bralenor.domcommons.domain.usecase.GetRecaptchaTokenUseCase
import com.bralenor.domcommons.extensions.presentIfNonNull
import com.bralenor.domnetworksdk.graphql.model.LoginMutation
import com.bralenor.domnetworksdk.graphql.model.SignupMutation
import com.bralenor.domnetworksdk.graphql.model.type.SignupInput
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

class ProfileDataProviderImpl(
    private val networkProvider: NetworkProvider,
    private val getRecaptchaTokenUseCase: GetRecaptchaTokenUseCase
) : ProfileDataProvider {
    override suspend fun login(
        email: String,
        password: String,
        rememberMe: Boolean
    ): NetworkResult<LoginMutation.Data> {
        // The token request is awaited before the mutation is built, so each login first waits on
        // the recaptcha use case for the LOGIN action.
        val recaptchaToken = (
            getRecaptchaTokenUseCase.getToken(RecaptchaActions.LOGIN)
        ).presentIfNonNull()

        val mutation = LoginMutation(
            email = email,
            password = password,
            rememberMe = Optional.present(rememberMe),
            recaptcha = recaptchaToken
        )
        return networkProvider.add(mutation)
    }

    override suspend fun signUp(
        signupInput: SignupInput
    ): NetworkResult<SignupMutation.Data> {
        val recaptchaToken = (
            getRecaptchaTokenUseCase.getToken(RecaptchaActions.SIGNUP)
        ).presentIfNonNull()
        val mutation = SignupMutation(
            input = signupInput,
            rememberMeOnAutoLogin = Optional.present(true),
            recaptcha = recaptchaToken
        )
        return networkProvider.add(mutation)
    }
}
