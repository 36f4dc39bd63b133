/*
 * Turns a domain Lockup into the FeaturedLockupUIModel that FeaturedDealUIMapper puts on the deal.
 */
package com.bralenor.domproduct.productBuilder.presentation.mappers.featuredDeal

import com.bralenor.domcommons.domain.models.deal.Lockup
import com.bralenor.domproduct.productBuilder.presentation.viewModel.featuredDeal.FeaturedLockupUIModel

class FeaturedLockupToUIModelMapper {
    /**
     * descriptionMarkdown is always null here, so only the plain description reaches the UI model,
     * and a null lockup gives null.
     */
    fun map(from: Lockup?): FeaturedLockupUIModel? {
        return from?.let { lockup ->
            FeaturedLockupUIModel(
                vertical = lockup.vertical,
                description = lockup.description,
                descriptionMarkdown = null
            )
        }
    }
}
