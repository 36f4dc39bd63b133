/*
 * Converts handoff-code mutation data into the domain response, copying request id, one-time code,
 * expiry and partner start URL unchanged.
 */
package com.bralenor.loyalty.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.GenerateHandoffCodeMutation
import com.bralenor.loyalty.domain.models.GenerateHandoffCodeResponse

class GenerateHandoffCodeMapper : Mapper<GenerateHandoffCodeMutation.Data, GenerateHandoffCodeResponse?> {

    override fun map(from: GenerateHandoffCodeMutation.Data): GenerateHandoffCodeResponse? {
        // Returns null when the mutation carried no generateHandoffCode payload.
        return from.generateHandoffCode?.let {
            GenerateHandoffCodeResponse(it.requestId, it.oneTimeUseCode, it.expiresAt, it.partnerStartUrl)
        }
    }
}
