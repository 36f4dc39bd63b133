package com.bralenor.domprofile.domain.usecase.impl

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.RequestOneTimeCodeMutation
import com.bralenor.domnetworksdk.graphql.model.type.SendType
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.domprofile.domain.model.loginOneTimeCode.RequestOneTimeCode
import com.bralenor.domprofile.domain.provider.RequestOneTimeCodeProvider
import com.bralenor.domprofile.domain.usecase.RequestOneTimeCodeUseCase

/**
 * Implementation of [RequestOneTimeCodeUseCase] which request a one time to be sent to user from provider
 */
internal class RequestOneTimeCodeUseCaseImpl(
    private val requestOneTimeCodeProvider: RequestOneTimeCodeProvider,
    private val requestOneTimeCodeMapperType: Mapper<RequestOneTimeCodeMutation.Data, RequestOneTimeCode>
) : RequestOneTimeCodeUseCase {

    override suspend fun requestOneTimeCode(email: String, type: String?): DomainResult<RequestOneTimeCode> {
        // A null type becomes an empty string before the lookup, so the provider always gets a
        // value from safeValueOf rather than a null.
        val sendType = SendType.safeValueOf(type ?: "")
        val result = requestOneTimeCodeProvider.requestOneTimeCode(email, sendType)
        // Provider errors pass through unchanged; only a successful response goes through the
        // mapper.
        val mappedResult = toDomainResult(
            result,
            /**
             * Get the type safe result and map to result data
             */
            map = { requestResult -> requestOneTimeCodeMapperType.map(requestResult) }
        )

        /**
         * If the requestOneTimeCode value from data is false
         * return error
         */
        return when (mappedResult.successOrNull()?.requestOneTimeCode.isFalse()) {
            // A successful call whose requestOneTimeCode flag is false is turned into an error, so
            // callers never see a success that sent no code. A null flag or an error result is
            // returned as it is.
            true -> DomainResult.Error(DOMHandlingError())
            else -> mappedResult
        }
    }
}
