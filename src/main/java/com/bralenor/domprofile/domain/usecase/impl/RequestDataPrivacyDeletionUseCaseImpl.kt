/*
 * Sends a data-deletion request for an email and request id through the provider. It reduces the
 * provider's response to a Boolean domain result.
 */
package com.bralenor.domprofile.domain.usecase.impl

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domprofile.domain.provider.RequestDataPrivacyDeletionProvider
import com.bralenor.domprofile.domain.usecase.RequestDataPrivacyDeletionUseCase

/**
 * Implementation of [RequestDataPrivacyDeletionUseCase] which sends a request for data deletion
 */
internal class RequestDataPrivacyDeletionUseCaseImpl(
    private val requestDataPrivacyDeletionProvider: RequestDataPrivacyDeletionProvider
) : RequestDataPrivacyDeletionUseCase {

    override suspend fun execute(
        email: String,
        requestId: String
    ): DomainResult<Boolean> {
        val result = requestDataPrivacyDeletionProvider.request(email, requestId)

        // The response's requestDataPrivacyDeletion flag is reduced with isTrue to the carried
        // Boolean. The mapping itself raises no error for a false flag.
        return toDomainResult(
            result = result,
            map = { data -> data.requestDataPrivacyDeletion.isTrue() }
        )
    }
}
