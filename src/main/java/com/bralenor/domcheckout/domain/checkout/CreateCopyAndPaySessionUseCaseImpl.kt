/*
 * Creates a copy-and-pay session by converting the domain ContactInfo to the network input,
 * calling the provider, and mapping the returned mutation payload to a CopyAndPaySession.
 */
package com.bralenor.domcheckout.domain.checkout

import com.bralenor.domcheckout.domain.model.ContactInfo
import com.bralenor.domcheckout.domain.model.payment.CopyAndPaySession
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.CreateCopyAndPaySessionMutation

class CreateCopyAndPaySessionUseCaseImpl(
    private val copyAndPayProvider: CopyAndPayProvider,
    private val copyAndPaySessionMapper: Mapper<CreateCopyAndPaySessionMutation.CreateCopyAndPaySession, CopyAndPaySession>,
) : CreateCopyAndPaySessionUseCase {
    override suspend operator fun invoke(contactInfo: ContactInfo): DomainResult<CopyAndPaySession> {
        return copyAndPayProvider.createCopyAndPaySession(contactInfo.toContactInfoInput()).toDomainResult { data ->
            copyAndPaySessionMapper.map(data.createCopyAndPaySession)
        }
    }
}
