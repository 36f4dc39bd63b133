/*
 * Registers a new customer by turning the domain SignUpInput into a GraphQL SignupInput, sending
 * it through the profile data provider, and mapping the response into a SignUpResult wrapped in a
 * DomainResult. If the mapped result holds a customer, it then logs in with the same email and
 * password and saves that customer's info, in that order. The value returned is the sign-up state,
 * whatever the login call returns.
 */
package com.bralenor.domcommons.domain.usecase.profile

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.profile.ProfileDataProvider
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.models.SignInInput
import com.bralenor.domcommons.domain.models.SignUpInput
import com.bralenor.domcommons.domain.models.SignUpResult
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.extensions.present
import com.bralenor.domnetworksdk.graphql.model.SignupMutation
import com.bralenor.domnetworksdk.graphql.model.type.LoyaltyInput
import com.bralenor.domnetworksdk.graphql.model.type.SignupInput

/**
 * organizationUri is sent as the enrollment source on every sign-up request.
 */
internal class SignUpCustomerUseCaseImpl(
    private val profileDataProvider: ProfileDataProvider,
    private val customerInfoInteractor: CustomerInfoInteractor,
    private val signUpMapper: Mapper<SignupMutation.Data, SignUpResult>,
    private val signInUseCase: SignInUseCase,
    private val organizationUri: String,
) : SignUpCustomerUseCase {
    /**
     * enrollmentSourceOrgUri, an empty LoyaltyInput and isEmailOptInEnabledForProfile=true are
     * always sent. emailOptIn and orderId are wrapped as Present only when non-null; otherwise
     * they are Absent, so Apollo leaves the field out of the request instead of sending null.
     */
    override suspend fun signUp(signUpInput: SignUpInput): DomainResult<SignUpResult> =
        profileDataProvider.signUp(
            SignupInput(
                email = signUpInput.email,
                firstName = signUpInput.firstName,
                lastName = signUpInput.lastName,
                phone = signUpInput.phone,
                password = signUpInput.password,
                enrollmentSourceOrgUri = organizationUri.present(),
                loyalty = Optional.Present(LoyaltyInput()),
                isEmailOptInEnabledForProfile = Optional.Present(true),
                emailOptIn = signUpInput.emailOptIn?.let { Optional.Present(it) } ?: Optional.Absent,
                orderId = signUpInput.orderId?.let { Optional.Present(it) } ?: Optional.Absent,
            ),
        ).toDomainResult { signUpMapper.map(it) }
            .also { state ->
                // A successful sign-up logs the new customer in and stores their info
                state.successOrNull()?.customer?.let { customerInfo ->
                    signInUseCase.login(SignInInput(signUpInput.email, signUpInput.password))
                    // This runs only when successOrNull() and its customer are both non-null, so a
                    // failed sign-up or one without a customer skips both login and save.
                    customerInfoInteractor.saveCustomerInfo(customerInfo)
                }
            }
}
