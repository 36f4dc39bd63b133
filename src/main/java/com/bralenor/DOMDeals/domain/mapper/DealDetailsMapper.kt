/*
 * Builds the DealDetails domain model from a GraphQL deal query response. It hands price, slots,
 * product groups and the popup upsell to their own mappers. The popup upsell also depends on the
 * bread bites upsell flag, which is read through a suspend use case, so map must be called from a
 * coroutine.
 */
package com.bralenor.domdeals.domain.mapper

import com.bralenor.domcommons.domain.models.deal.DealAction
import com.bralenor.domdeals.domain.model.DealDetails
import com.bralenor.domdeals.domain.model.DealPopupUpsell
import com.bralenor.domdeals.domain.model.DealType
import com.bralenor.domdeals.domain.releaseFlag.BreadBitesUpsellUseCase
import com.bralenor.domnetworksdk.graphql.model.DealQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment

class DealDetailsMapper(
    private val priceMapper: DealPriceMapper,
    private val slotListMapper: DealSlotListMapper,
    private val productGroupListMapper: DealProductGroupListMapper,
    private val dealPopupUpsellMapper: DealPopupUpsellMapper,
    private val breadBitesUpsellUseCase: BreadBitesUpsellUseCase
) {
    // The upsell is only mapped while the bread bites upsell flag is on.
    private suspend fun mapDealPopupUpsell(dealPopupUpsell: DealQuery.DealPopupUpsell?): DealPopupUpsell? =
        if (breadBitesUpsellUseCase.isEnabled()) dealPopupUpsellMapper.map(dealPopupUpsell) else null

    /**
     * Returns null when the data or its deal is null. Otherwise the arguments are passed by
     * position, so their order must match the DealDetails constructor.
     */
    suspend fun map(from: DealQuery.Data?): DealDetails? {
        val deal = from?.deal ?: return null

        // DealAction.fromString and DealType.valueOf convert by name. If the raw value matches no
        // DealType constant, valueOf throws IllegalArgumentException.
        return DealDetails(
            deal.code,
            deal.name,
            DealAction.fromString(deal.action.name),
            deal.actionId,
            deal.actionLabel,
            deal.callout,
            deal.description,
            deal.legalCopy,
            deal.termsAndConditions,
            deal.categoryDisclaimer,
            deal.hasSlots,
            deal.slotCode,
            deal.slotsDescription,
            deal.slotsProgress,
            deal.national,
            priceMapper.map(deal.price),
            deal.detailImageBase.url,
            slotListMapper.map(deal.slots),
            productGroupListMapper.map(deal.productGroups),
            DealType.valueOf(deal.dealType.rawValue),
            deal.componentImagesConfig?.mapNotNull {
                // Null entries are dropped and a null list becomes empty. Each remaining config is
                // rebuilt from its fragment's componentId, componentName and sm.
                it?.let { config ->
                    ComponentImagesConfigFragment(
                        config.componentImagesConfigFragment.componentId,
                        config.componentImagesConfigFragment.componentName,
                        config.componentImagesConfigFragment.sm
                    )
                }
            }.orEmpty(),
            mapDealPopupUpsell(deal.dealPopupUpsell)
        )
    }
}
