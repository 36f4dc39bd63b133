/*
 * Reduces the loyalty fragment to the domain sign-up loyalty model, keeping only the vested point
 * balance; a null fragment gives null.
 */
package com.bralenor.domcommons.domain.mappers.profile

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.LoyaltySignUp
import com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo

class LoyaltySignUpMapper : Mapper<CustomerInfo.Loyalty?, LoyaltySignUp?> {
    override fun map(from: CustomerInfo.Loyalty?): LoyaltySignUp? {
        return from?.run {
            LoyaltySignUp(
                vestedPointBalance = vestedPointBalance ,
            )
        }
    }
}
