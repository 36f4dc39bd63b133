/*
 * Deletes the customer's account once the password checks out. The customer's email is looked up,
 * a login is made with it and the password, then a data-privacy authentication code is fetched and
 * sent as the request id of a deletion request. Each step runs only if the one before it
 * succeeded.
 */
package com.bralenor.domprofile.domain.usecase.impl

import com.bralenor.domcommons.data.profile.ProfileDataProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domprofile.domain.usecase.AuthenticateDataPrivacyUseCase
import com.bralenor.domprofile.domain.usecase.DeleteAccountUseCase
import com.bralenor.domprofile.domain.usecase.GetCustomerEmailUseCase
import com.bralenor.domprofile.domain.usecase.RequestDataPrivacyDeletionUseCase

internal class DeleteAccountUseCaseImpl(
    private val getCustomerEmailUseCase: GetCustomerEmailUseCase,
    private val profileDataProvider: ProfileDataProvider,
    private val authenticateDataPrivacyUseCase: AuthenticateDataPrivacyUseCase,
    private val requestDataPrivacyDeletionUseCase: RequestDataPrivacyDeletionUseCase
) : DeleteAccountUseCase {


    override suspend operator fun invoke(password: String): DomainResult<Boolean> {
        val emailResult = getCustomerEmailUseCase()
        // A failed email lookup is returned unchanged, cast to an error.
        val email = emailResult.successOrNull() ?: return emailResult as DomainResult.Error

        // Only a login error stops here. A failed authentication or an empty code then gives a
        // generic DOMHandlingError; otherwise the deletion request's own result is returned.
        return when (
            val profileResult = profileDataProvider.login(
                email = email,
                password = password,
                rememberMe = true
            )
        ) {
            is NetworkResult.Error -> DomainResult.Error(profileResult.error)

            else ->
                authenticateDataPrivacyUseCase.execute(email).successOrNull()
                    ?.takeIf(String::isNotEmpty)
                    ?.let { otpCode ->
                        requestDataPrivacyDeletionUseCase.execute(
                            email = email,
                            requestId = otpCode
                        )
                    } ?: DomainResult.Error(DOMHandlingError())
        }

    }
}
