/*
 * Turns the deals-list query result into Deals models for deal tiles. Each non-null deal is copied
 * field by field. Its price goes to PriceMapper, its lockup goes to LockupMapper, and its integer
 * tile type becomes a DealTileType through DealTileType.fromInt. Image configs are rebuilt from
 * their fragments.
 */
package com.bralenor.domdeals.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.deal.Deals
import com.bralenor.domnetworksdk.graphql.model.DealsListQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment
import com.bralenor.dompiecraftdsm.components.deals.DealTileType

class DealsListMapper(
    private val priceMapper: com.bralenor.domdeals.domain.mapper.PriceMapper,
    private val lockupMapper: com.bralenor.domdeals.domain.mapper.LockupMapper,
) : Mapper<DealsListQuery.Data?, List<Deals>?> {
    /**
     * Returns null when the data or its dealsList is null. Null entries in the list are skipped,
     * so the result can be shorter than the server list: [a, null, b] gives two Deals.
     */
    override fun map(from: DealsListQuery.Data?): List<Deals>? {
        return from?.dealsList?.filterNotNull()?.map {
            // A missing config list becomes an empty list, and entries whose fragment is null are
            // left out.
            val componentImagesConfig = it.componentImagesConfig?.mapNotNull { componentImagesConfig ->
                componentImagesConfig?.componentImagesConfigFragment?.let { componentImagesConfigFragment ->
                    ComponentImagesConfigFragment(
                        componentId = componentImagesConfigFragment.componentId,
                        componentName = componentImagesConfigFragment.componentName,
                        sm = componentImagesConfigFragment.sm
                    )
                }
            } ?: emptyList()

            Deals(
                code = it.code,
                name = it.name,
                tileSubtitle = it.tileSubtitle,
                shortDescription = it.shortDescription,
                ribbon = it.ribbon,
                termsAndConditions = it.termsAndConditions,
                disclaimer = it.disclaimer,
                tagDescriptionMarkdown = it.tagDescriptionMarkdown,
                hasSlots = it.hasSlots,
                national = it.national,
                price = priceMapper.map(it.price),
                tileImageBaseUrl = it.tileImageBase.url,
                lockup = lockupMapper.map(it.lockup),
                dealTileType = DealTileType.fromInt(it.tileType),
                componentImagesConfig = componentImagesConfig
            )
        }
    }
}
