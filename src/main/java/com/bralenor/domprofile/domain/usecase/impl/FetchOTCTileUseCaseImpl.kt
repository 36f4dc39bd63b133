/*
 * Loads the one-time-code tiles from the OTP provider and returns them as a DomainResult of the
 * domain tiles model.
 */
package com.bralenor.domprofile.domain.usecase.impl

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.OneTimeCodeTilesQuery
import com.bralenor.domprofile.domain.model.loginOneTimeCode.OneTimeCodeTiles
import com.bralenor.domprofile.domain.provider.OTPDataProvider
import com.bralenor.domprofile.domain.usecase.FetchOTCTileUseCase

internal class FetchOTCTileUseCaseImpl(
    private val otpProvider: OTPDataProvider,
    private val oneTimeCodeTilesMapper: Mapper<OneTimeCodeTilesQuery.Data, OneTimeCodeTiles>
) : FetchOTCTileUseCase {
    override suspend operator fun invoke(): DomainResult<OneTimeCodeTiles> {
        // No input is needed. The injected mapper is the only place the query data becomes
        // OneTimeCodeTiles.
        return otpProvider.fetchOTCTiles().toDomainResult {
            oneTimeCodeTilesMapper.map(it)
        }
    }
}
