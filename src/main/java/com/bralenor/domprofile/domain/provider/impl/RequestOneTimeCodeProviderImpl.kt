/*
 * Asks the backend to send a one-time code for the given email, with the caller's SendType passed
 * straight into the mutation. A reCAPTCHA token is fetched on every call before the mutation is
 * built, and the NetworkResult from NetworkProvider.add is returned unchanged.
 */
package com.bralenor.domprofile.domain.provider.impl

import com.bralenor.domcommons.domain.models.RecaptchaActions
import com.bralenor.domcommons.domain.usecase.GetRecaptchaTokenUseCase
import com.bralenor.domcommons.extensions.presentIfNonNull
import com.bralenor.domnetworksdk.graphql.model.RequestOneTimeCodeMutation
import com.bralenor.domnetworksdk.graphql.model.type.SendType
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domprofile.domain.provider.RequestOneTimeCodeProvider

class RequestOneTimeCodeProviderImpl(
    private val networkProvider: NetworkProvider,
    private val getRecaptchaTokenUseCase: GetRecaptchaTokenUseCase
): RequestOneTimeCodeProvider {
    override suspend fun requestOneTimeCode(
        email: String,
        type: SendType
    ): NetworkResult<RequestOneTimeCodeMutation.Data> {
        // Uses the same SUBMIT action as the masked-phone lookup in OTPDataProviderImpl.
        val recaptchaToken = getRecaptchaTokenUseCase.getToken(RecaptchaActions.SUBMIT)
        return networkProvider.add(
            RequestOneTimeCodeMutation(
                email = email,
                type = type,
                recaptcha = recaptchaToken.presentIfNonNull(),
            )
        )
    }
}
