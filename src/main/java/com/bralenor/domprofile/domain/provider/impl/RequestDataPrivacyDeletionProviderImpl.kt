/*
 * Files an account data deletion request through one GraphQL mutation. The email and request id go
 * into a DataPrivacyRequestInput whose type is fixed to DELETE, and a reCAPTCHA token is fetched
 * for the ACCOUNT_DELETE action. Both are passed to NetworkProvider.add, whose NetworkResult is
 * returned as is.
 */
package com.bralenor.domprofile.domain.provider.impl

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.domain.models.RecaptchaActions
import com.bralenor.domcommons.domain.usecase.GetRecaptchaTokenUseCase
import com.bralenor.domcommons.extensions.presentIfNonNull
import com.bralenor.domnetworksdk.graphql.model.RequestDataPrivacyDeletionMutation
import com.bralenor.domnetworksdk.graphql.model.type.DataPrivacyRequestInput
import com.bralenor.domnetworksdk.graphql.model.type.DataPrivacyRequestType
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domprofile.domain.provider.RequestDataPrivacyDeletionProvider

class RequestDataPrivacyDeletionProviderImpl(
    private val networkProvider: NetworkProvider,
    private val getRecaptchaTokenUseCase: GetRecaptchaTokenUseCase,
    private val organizationUri: String,
): RequestDataPrivacyDeletionProvider {
    /**
     * requestId is passed straight through; email is wrapped as present, even when empty. The
     * request input of this schema has no organization field, so organizationUri is not sent.
     */
    override suspend fun request(email: String, requestId: String): NetworkResult<RequestDataPrivacyDeletionMutation.Data> {
        val request = DataPrivacyRequestInput(
            email = email.presentIfNonNull(),
            requestId = requestId,
            type = DataPrivacyRequestType.DELETE,
        )
        // The token is fetched after the input is built, but neither step reads the other's
        // result, so their order can change without effect. presentIfNonNull yields the Optional
        // that the mutation's recaptcha argument takes.
        val recaptchaToken: Optional<String> = getRecaptchaTokenUseCase.getToken(RecaptchaActions.ACCOUNT_DELETE).presentIfNonNull()
        return networkProvider.add(
            RequestDataPrivacyDeletionMutation(
                dataPrivacyInput = request,
                recaptcha = recaptchaToken,
            )
        )
    }
}
