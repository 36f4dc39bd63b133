/*
 * Pulls the terms and conditions text from the one-time-code tiles query into the domain model.
 */
package com.bralenor.domprofile.domain.mapper.loginOneTimeCode

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.OneTimeCodeTilesQuery
import com.bralenor.domprofile.domain.model.loginOneTimeCode.OneTimeCodeTiles

class OneTimeCodeTilesMapper : Mapper<OneTimeCodeTilesQuery.Data, OneTimeCodeTiles> {
    override fun map(from: OneTimeCodeTilesQuery.Data): OneTimeCodeTiles {
        return from.run {
            // A missing tiles object or null text yields an empty string, so the model never
            // receives null.
            OneTimeCodeTiles(oneTimeCodeTiles?.termsAndConditionsText ?: "")
        }
    }
}
