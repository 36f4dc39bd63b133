/*
 * Turns a rewards-validation query result into a LoyaltyRewardsValidationResponse that holds a
 * single flag.
 */
package com.bralenor.loyalty.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyRewardsValidationResponse
import com.bralenor.domnetworksdk.graphql.model.RewardsValidationQuery
import com.bralenor.dompiecraftdsm.extensions.isTrue

class LoyaltyRewardsValidationResponseMapper :
    Mapper<RewardsValidationQuery.Data, LoyaltyRewardsValidationResponse> {

    override fun map(from: RewardsValidationQuery.Data): LoyaltyRewardsValidationResponse {
        // The isTrue extension reduces rewardValidations to the one value the response carries.
        return LoyaltyRewardsValidationResponse(
            from.rewardValidations.isTrue(),
        )
    }
}
