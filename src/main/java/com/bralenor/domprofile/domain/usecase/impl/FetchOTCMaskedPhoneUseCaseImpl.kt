/*
 * Fetches the masked phone number tied to an email for one-time-code login, and maps the
 * provider's query data to the domain model.
 */
package com.bralenor.domprofile.domain.usecase.impl

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.OtcMaskedPhoneQuery
import com.bralenor.domprofile.domain.model.loginOneTimeCode.OtcMaskedPhone
import com.bralenor.domprofile.domain.provider.OTPDataProvider
import com.bralenor.domprofile.domain.usecase.FetchOTCMaskedPhoneUseCase

internal class FetchOTCMaskedPhoneUseCaseImpl(
    private val otpDataProvider: OTPDataProvider,
    private val otcMaskedPhoneMapper: Mapper<OtcMaskedPhoneQuery.Data, OtcMaskedPhone>
) : FetchOTCMaskedPhoneUseCase {

    /**
     * The email goes to the provider as it is.
     */
    override suspend fun invoke(email: String): DomainResult<OtcMaskedPhone> {
        return otpDataProvider.fetchOTCMaskedPhone(email).toDomainResult {
            otcMaskedPhoneMapper.map(it)
        }
    }
}
