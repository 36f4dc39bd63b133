/*
 * Finds the customer's email in two stages: first from the customer info held by
 * GetCustomerUseCase, then from the customer provider's data mapped to the domain model. The first
 * non-empty email wins; if neither source yields one, an Unauthorized error is returned.
 */
package com.bralenor.domprofile.domain.usecase.impl

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.CustomerInfo as DomainCustomerInfo
import com.bralenor.domcommons.domain.provider.CustomerProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.usecase.GetCustomerUseCase
import com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domprofile.domain.usecase.GetCustomerEmailUseCase

internal class GetCustomerEmailUseCaseImpl(
    private val getCustomerUseCase: GetCustomerUseCase,
    private val customerProvider: CustomerProvider,
    private val customerInfoMapper: Mapper<CustomerInfo?, DomainCustomerInfo?>,
) : GetCustomerEmailUseCase {
    override suspend operator fun invoke(): DomainResult<String> {
        val cachedCustomer = getCustomerUseCase.getCustomerInfo()
        val cachedEmail = cachedCustomer?.email

        // An empty string counts as missing, so a blank cached email falls through to the
        // provider.
        if (!cachedEmail.isNullOrEmpty()) {
            return DomainResult.Success(cachedEmail)
        }

        val otherCustomer = customerProvider
            .getCustomerInfo()
            .toDomainResult { customerInfoMapper.map(it.customer.customerInfo) }
            .successOrNull()
        // A failed provider call and a null mapped customer both leave otherEmail null.
        val otherEmail = otherCustomer?.email

        if (!otherEmail.isNullOrEmpty()) {
            return DomainResult.Success(otherEmail)
        }

        // The error carries only DOMError.Unauthorized, with a null message.
        return DomainResult.Error(
            DOMHandlingError(
                messages = mapOf(
                    DOMError.Unauthorized to null
                )
            )
        )
    }
}
