/*
 * Sends the one-time-code sign-in calls to the GraphQL backend: looking up the masked phone for an
 * email, loading the code tiles and signing in with a received code. The two calls that carry a
 * reCAPTCHA token ask GetRecaptchaTokenUseCase for a fresh one right before building their
 * operation. The action differs by step: SUBMIT for the lookup, LOGIN for sign-in. Queries go
 * through fetch and the sign-in mutation through add, and each NetworkResult is returned
 * unchanged.
 */
package com.bralenor.domprofile.domain.provider.impl

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.domain.models.RecaptchaActions
import com.bralenor.domcommons.domain.usecase.GetRecaptchaTokenUseCase
import com.bralenor.domcommons.extensions.presentIfNonNull
import com.bralenor.domnetworksdk.graphql.model.LoginOneTimeCodeMutation
import com.bralenor.domnetworksdk.graphql.model.OneTimeCodeTilesQuery
import com.bralenor.domnetworksdk.graphql.model.OtcMaskedPhoneQuery
import com.bralenor.domnetworksdk.graphql.model.type.SendType
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domprofile.domain.model.SignInWithPasscodeInput
import com.bralenor.domprofile.domain.provider.OTPDataProvider

class OTPDataProviderImpl(
    private val networkProvider: NetworkProvider,
    private val getRecaptchaTokenUseCase: GetRecaptchaTokenUseCase
): OTPDataProvider {
    override suspend fun fetchOTCMaskedPhone(email: String): NetworkResult<OtcMaskedPhoneQuery.Data> {
        val recaptchaToken = getRecaptchaTokenUseCase.getToken(RecaptchaActions.SUBMIT)
        val query =
            OtcMaskedPhoneQuery(
                email = email,
                recaptcha = recaptchaToken.presentIfNonNull(),
            )

        return networkProvider.fetch(
            query = query,
        )
    }

    /**
     * Needs no email or token, so the tiles query is sent with no variables.
     */
    override suspend fun fetchOTCTiles(): NetworkResult<OneTimeCodeTilesQuery.Data> {
        return networkProvider.fetch(
            query = OneTimeCodeTilesQuery(),
        )
    }

    /**
     * input.type is mapped to the GraphQL SendType by its raw value through safeValueOf. Apollo
     * generates that method to return the unknown member, rather than throw, for a value the
     * schema lacks.
     */
    override suspend fun signInWithPasscode(input: SignInWithPasscodeInput): NetworkResult<LoginOneTimeCodeMutation.Data> {
        val recaptchaToken = getRecaptchaTokenUseCase.getToken(RecaptchaActions.LOGIN)
        // rememberMe is always sent as present and true, so every passcode sign-in asks for the
        // refresh token.
        return networkProvider.add(
            LoginOneTimeCodeMutation(
                email = input.email,
                oneTimeCode = input.oneTimeCode,
                rememberMe = Optional.Present(true),
                type = SendType.safeValueOf(input.type.value),
                recaptcha = recaptchaToken.presentIfNonNull(),
            )
        )
    }
}
