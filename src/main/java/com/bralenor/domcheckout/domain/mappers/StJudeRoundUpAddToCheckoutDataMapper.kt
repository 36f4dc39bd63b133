/*
 * Maps the result of the mutation that adds the St. Jude round-up to the cart and updates the
 * profile into checkout data holding two flags.
 */
package com.bralenor.domcheckout.domain.mappers

import com.bralenor.domcheckout.domain.model.stjude.StJudeAddRoundUpToCheckoutData
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.AddStJudeRoundUpToCartUpdateProfileMutation
import com.bralenor.dompiecraftdsm.extensions.isTrue

class StJudeRoundUpAddToCheckoutDataMapper :
    Mapper<AddStJudeRoundUpToCartUpdateProfileMutation.Data?, StJudeAddRoundUpToCheckoutData?> {
    /**
     * Null data gives null. Otherwise both flags go through isTrue on a nullable value, so a
     * missing inner result still produces a data object rather than null.
     */
    override fun map(from: AddStJudeRoundUpToCartUpdateProfileMutation.Data?): StJudeAddRoundUpToCheckoutData? =
        from?.let {
            val data = from.addStJudeRoundUpToCartUpdateProfile
            StJudeAddRoundUpToCheckoutData(
                productAdded = data?.productAdded.isTrue(),
                profileUpdated = data?.profileUpdated.isTrue(),
            )
        }
}
