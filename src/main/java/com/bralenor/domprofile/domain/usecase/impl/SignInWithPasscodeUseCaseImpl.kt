/*
 * Signs a customer in with a one-time passcode and maps the login mutation's nested customer info
 * into a domain result. A timeout error is rewritten with a CMS message. On success the customer
 * info is saved and, when it names an auto-assign store, that store is assigned to the profile.
 */
package com.bralenor.domprofile.domain.usecase.impl

import com.bralenor.domcommons.DOMCMSEnumKeys
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.usecase.autoassignstore.AutoAssignStoreUseCase
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.domnetworksdk.graphql.model.LoginOneTimeCodeMutation
import com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domprofile.domain.model.SignInWithPasscodeInput
import com.bralenor.domprofile.domain.provider.OTPDataProvider
import com.bralenor.domprofile.domain.usecase.SignInWithPasscodeUseCase
import com.bralenor.domcommons.domain.models.CustomerInfo as CustomerInfoDomain

class SignInWithPasscodeUseCaseImpl(
    private val otpDataProvider: OTPDataProvider,
    private val customerInfoInteractor: CustomerInfoInteractor,
    private val customerInfoMapper: Mapper<CustomerInfo?, CustomerInfoDomain?>,
    private val autoAssignStoreUseCase: AutoAssignStoreUseCase
) : SignInWithPasscodeUseCase {

    override suspend fun invoke(input: SignInWithPasscodeInput): DomainResult<CustomerInfoDomain> {
        val result = otpDataProvider.signInWithPasscode(input).toDomainResult {
            mapLoginCustomerInfo(it)
        }
        // Any error whose messages contain the Apollo timeout key is replaced with a new error
        // holding only that key and the CMS text. Other messages in the original error are
        // dropped, and nothing is saved.
        if (result is DomainResult.Error && result.error.messages.containsKey(DOMError.ApolloTimeoutException)) {
            val message = stringFromCMS(DOMCMSEnumKeys.APOLLO_TIMEOUT_EXCEPTION_MESSAGE)
            return DomainResult.Error(
                error = DOMHandlingError(
                    messages = mapOf(
                        DOMError.ApolloTimeoutException to message
                    )
                )
            )
        }
        val customerInfo = result.successOrNull()
        // Saving happens before store assignment, and both run only for a successful result with
        // non-null customer info.
        if (customerInfo != null) {
            customerInfoInteractor.saveCustomerInfo(customerInfo)
            customerInfo.autoAssignStore?.let {
                autoAssignStoreUseCase.assignStoreToProfile(it)
            }
        }
        return result
    }

    /**
     * A null loginOneTimeCode, customer or customerInfo sends null to the mapper, whose input type
     * allows it.
     */
    private fun mapLoginCustomerInfo(loginMutation: LoginOneTimeCodeMutation.Data): CustomerInfoDomain? =
        customerInfoMapper.map(loginMutation.loginOneTimeCode?.customer?.customerInfo)
}
