/*
 * Fetches one-time-code tiles through the OTP provider and converts the GraphQL query data into
 * the domain tiles model with the injected mapper.
 */
package com.bralenor.domprofile.domain.usecase.impl

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.OneTimeCodeTilesQuery
import com.bralenor.domprofile.domain.model.loginOneTimeCode.OneTimeCodeTiles
import com.bralenor.domprofile.domain.provider.OTPDataProvider
import com.bralenor.domprofile.domain.usecase.FetchOTCTile

internal class FetchOTCTileImpl(
    private val otpProvider: OTPDataProvider,
    private val oneTimeCodeTilesMapper : Mapper<OneTimeCodeTilesQuery.Data, OneTimeCodeTiles>
) : FetchOTCTile {
    override suspend operator fun invoke(): DomainResult<OneTimeCodeTiles> {
        return otpProvider.fetchOTCTiles().toDomainResult(oneTimeCodeTilesMapper::map)
    }
}
