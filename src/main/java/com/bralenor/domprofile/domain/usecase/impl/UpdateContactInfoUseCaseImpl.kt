/*
 * Updates a customer's contact details. It first gets a reCAPTCHA token for the SUBMIT action and
 * sends it with the input to the update-contact provider. It then maps the mutation's returned
 * customer info to the domain model. A successful result is stored through the customer info
 * interactor, and the same result is returned to the caller.
 */
package com.bralenor.domprofile.domain.usecase.impl

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.models.RecaptchaActions
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.usecase.GetRecaptchaTokenUseCase
import com.bralenor.domnetworksdk.graphql.model.UpdateContactInfoMutation
import com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo
import com.bralenor.domnetworksdk.graphql.model.type.UpdateContactInfoInput
import com.bralenor.domprofile.domain.provider.UpdateContactProvider
import com.bralenor.domprofile.domain.usecase.UpdateContactInfoUseCase
import com.bralenor.domcommons.domain.models.CustomerInfo as CustomerInfoDomain

class UpdateContactInfoUseCaseImpl(
    private val getRecaptchaTokenUseCase: GetRecaptchaTokenUseCase,
    private val customerInfoMapper: Mapper<CustomerInfo?, CustomerInfoDomain?>,
    private val updateContactProvider: UpdateContactProvider,
    private val customerInfoInteractor: CustomerInfoInteractor
) : UpdateContactInfoUseCase {

    override suspend fun updateContactInfo(updateContactInfoInput: UpdateContactInfoInput):
            DomainResult<CustomerInfoDomain> {
        val token = getRecaptchaTokenUseCase.getToken(RecaptchaActions.SUBMIT)
        // A null token becomes Optional.Absent, so the mutation is still sent without a token
        // rather than stopping here. A non-null token is wrapped as Optional.Present.
        val tokenOptional = token?.let { Optional.Present(token) } ?: Optional.Absent
        val result = updateContactProvider.updateContactInfo(updateContactInfoInput, tokenOptional).toDomainResult {
            mapUpdateContactCustomerInfo(it)
        }

        // Only a success value is saved. Errors are returned as they are, without touching stored
        // customer info.
        result.successOrNull()?.let {
            customerInfoInteractor.saveCustomerInfo(it)
        }
        return result
    }

    /**
     * A missing updateContactInfo or customerInfo passes null to the mapper.
     */
    private fun mapUpdateContactCustomerInfo(data: UpdateContactInfoMutation.Data): CustomerInfoDomain? =
        customerInfoMapper.map(data.updateContactInfo?.customerInfo)
}
