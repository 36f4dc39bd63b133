package com.bralenor.domtracker.domain.usecase.impl

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.BounceBackOfferTermsAndConditionsQuery
import com.bralenor.domtracker.data.BounceBackOfferProvider
import com.bralenor.domtracker.domain.model.BounceBackOfferTermsAndConditions
import com.bralenor.domtracker.domain.usecase.BounceBackOfferTermsAndConditionsUseCase

/**
 * Both collaborators are constructor-injected, so the provider and the mapper can be replaced
 * separately. The class is internal, so code outside the module reaches it only through the
 * interface.
 */
internal class BounceBackOfferTermsAndConditionsUseCaseImpl(
    private val bounceBackOfferProvider: BounceBackOfferProvider,
    private val bounceBackOfferTermsConditionsMapper: Mapper<BounceBackOfferTermsAndConditionsQuery.Data, BounceBackOfferTermsAndConditions>
) : BounceBackOfferTermsAndConditionsUseCase {

    override suspend fun getBounceBackOfferTermsAndConditions(
        bounceBackOfferId: String
    ): DomainResult<BounceBackOfferTermsAndConditions> {
        return bounceBackOfferProvider
            .getBounceBackOfferTermsAndConditions(bounceBackOfferId)
            .toDomainResult { bounceBackOfferTermsConditionsMapper.map(it) }
    }
}
