/*
 * Logs a customer in through the profile data provider and maps the API customer fragment to
 * domain customer info. A timeout error is replaced by a single message from the CMS, and any
 * other error is returned untouched. On success the side effects run in a fixed order: optional
 * session tracking, saving the customer info, store assignment when one is offered, the loyalty
 * counter fetch, and then InstanceConfig.onSignIn(). After these steps the original login result
 * is returned.
 */
package com.bralenor.domcommons.domain.usecase.profile

import com.bralenor.domcommons.DOMCMSEnumKeys
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.profile.ProfileDataProvider
import com.bralenor.domcommons.domain.InstanceConfig
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.models.SignInInput
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.usecase.autoassignstore.AutoAssignStoreUseCase
import com.bralenor.domcommons.domain.usecase.loyalty.GetLoyaltyAvailabilityCountersUseCase
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.domnetworksdk.graphql.model.LoginMutation
import com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domcommons.domain.models.CustomerInfo as DomainCustomerInfo

internal class SignInUseCaseImpl(
    private val profileDataProvider: ProfileDataProvider,
    private val customerInfoInteractor: CustomerInfoInteractor,
    private val customerInfoMapper: Mapper<CustomerInfo?, DomainCustomerInfo>,
    private val autoAssignStoreUseCase: AutoAssignStoreUseCase,
    private val customerTrackerUseCase: CustomerTrackerUseCase,
    private val getLoyaltyAvailabilityCountersUseCase: GetLoyaltyAvailabilityCountersUseCase,
) : SignInUseCase {

    override suspend fun login(
        input: SignInInput,
    ): DomainResult<DomainCustomerInfo> {
        // The mapper receives null when the response has no login or customer, so its own null
        // handling decides the mapped value.
        val loginResult = profileDataProvider.login(
            email = input.email,
            password = input.password,
            rememberMe = input.rememberMe,
        ).toDomainResult { loginMutation: LoginMutation.Data ->
            // Map Login returned from the API to domain Customer Info
            customerInfoMapper.map(loginMutation.login?.customer?.customerInfo)
        }

        // Replace an apollo timeout error on login with the CMS message
        if (loginResult is DomainResult.Error
            && loginResult.error.messages.containsKey(DOMError.ApolloTimeoutException)
        ) {
            val domError = DOMError.ApolloTimeoutException
            val errorMessage =
                stringFromCMS(DOMCMSEnumKeys.APOLLO_TIMEOUT_EXCEPTION_MESSAGE)
            // Builds a new error that holds only the timeout entry, so every other message from
            // the original error is dropped.
            return DomainResult.Error(
                error = DOMHandlingError(
                    messages = mapOf(domError to errorMessage),
                ),
            )
        }

        // An error yields no customer here, so loginResult is returned as it is and none of the
        // side effects below run.
        val customerInfo = loginResult.successOrNull()
        return if (customerInfo == null) loginResult else {
            // Tracking is skipped for an account-verification sign-in, but saving, store
            // assignment and the counter fetch still run.
            if (!input.isVerifyAccount) {
                customerTrackerUseCase.trackerCustomerSession(
                    isOnLogin = true,
                    customerId = customerInfo.customerID,
                    email = customerInfo.email,
                    isSignOut = false,
                )
            }
            customerInfoInteractor.saveCustomerInfo(customerInfo)
            customerInfo.autoAssignStore?.let { domAutoAssignStore ->
                /**
                 * Auto Assign Store UseCase
                 */
                autoAssignStoreUseCase.assignStoreToProfile(
                    autoAssignData = domAutoAssignStore,
                )
            }
            /**
             * Fetching Rewards and Deals counter
             */
            getLoyaltyAvailabilityCountersUseCase.fetch()

            // Called only after the steps above have completed; the value returned is the
            // unmodified login result.
            InstanceConfig.onSignIn()
            loginResult
        }
    }
}
