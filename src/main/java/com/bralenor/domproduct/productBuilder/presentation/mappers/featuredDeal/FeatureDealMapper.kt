/*
 * Turns a deals-list query response into at most one FeaturedDeal domain object. It copies the
 * plain fields of a single list entry and hands the price, tile image and lockup sub-objects to
 * the three injected mappers. Each of those mappers accepts a missing input itself, so no null
 * checks are needed here for those parts.
 */
package com.bralenor.domproduct.productBuilder.presentation.mappers.featuredDeal

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.DealsListQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment
import com.bralenor.dompiecraftdsm.components.deals.DealTileType
import com.bralenor.domproduct.domain.model.FeaturedDeal

/**
 * The three injected mappers are called only for the entry that is chosen, once each.
 */
class FeatureDealMapper(
    private val featuredDealPriceMapper: FeaturedDealPriceMapper,
    private val featuredDealTileImageMapper: FeaturedDealTileImageMapper,
    private val featuredLockupMapper: FeaturedLockupMapper
) : Mapper<DealsListQuery.Data, FeaturedDeal?> {
    override fun map(from: DealsListQuery.Data): FeaturedDeal? {
        // firstNotNullOfOrNull skips null entries and stops at the first entry the lambda turns
        // into a FeaturedDeal. A non-null entry always yields one, so the result is the first
        // non-null entry and later ones are ignored: [null, A, B] gives A. A null, empty or
        // all-null list gives null. Inside the lambda, a null componentImagesConfig becomes an
        // empty list, and null configs in it are dropped.
        return from.dealsList?.firstNotNullOfOrNull { dealItem ->
            dealItem?.let { dealsListItem ->
                FeaturedDeal(
                    code = dealsListItem.code,
                    name = dealsListItem.name,
                    tileSubtitle = dealsListItem.tileSubtitle,
                    shortDescription = dealsListItem.shortDescription,
                    ribbon = dealsListItem.ribbon,
                    termsAndConditions = dealsListItem.termsAndConditions,
                    tagDescriptionMarkdown = dealsListItem.tagDescriptionMarkdown,
                    featuredDealPrice = featuredDealPriceMapper.map(dealsListItem.price),
                    featuredDealTileImage = featuredDealTileImageMapper.map(dealsListItem.tileImageBase),
                    lockup = featuredLockupMapper.map(dealsListItem.lockup),
                    dealTileType = DealTileType.fromInt(dealsListItem.tileType),
                    disclaimer = dealsListItem.disclaimer,
                    componentImagesConfig = dealsListItem.componentImagesConfig?.mapNotNull { comp ->
                        comp?.let { config ->
                            ComponentImagesConfigFragment(
                                config.componentImagesConfigFragment.componentId,
                                config.componentImagesConfigFragment.componentName,
                                config.componentImagesConfigFragment.sm,
                            )
                        }
                    } ?: emptyList(),
                    legalDescription = dealsListItem.legalDescription,
                )
            }
        }
    }
}
