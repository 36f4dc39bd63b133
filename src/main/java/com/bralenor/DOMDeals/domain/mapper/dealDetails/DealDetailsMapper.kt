/*
 * Assembles the full DealDetails model from a single-deal query result. Scalar fields are copied
 * directly. Price, slots, product groups, popup upsell and slot redirection are each handed to an
 * injected mapper, so a change to one of those shapes belongs in the matching mapper. Enum-like
 * fields are converted by name: the action goes through DealAction.fromString and the deal type
 * through DealType.valueOf on its raw value.
 */
package com.bralenor.domdeals.domain.mapper.dealDetails

import com.bralenor.domcommons.domain.models.deal.DealAction
import com.bralenor.domdeals.domain.model.ComponentImagesConfig
import com.bralenor.domdeals.domain.model.DealDetails
import com.bralenor.domdeals.domain.model.DealPopupUpsell
import com.bralenor.domdeals.domain.model.DealSlotRedirection
import com.bralenor.domdeals.domain.model.DealType
import com.bralenor.domdeals.domain.model.Lockup
import com.bralenor.domdeals.domain.model.Sm
import com.bralenor.domnetworksdk.graphql.model.DealQuery

/**
 * Holds the five sub-mappers and no other state, so one instance can map any number of results.
 */
class DealDetailsMapper(
    private val priceMapper: com.bralenor.domdeals.domain.mapper.dealDetails.DealPriceMapper,
    private val slotListMapper: com.bralenor.domdeals.domain.mapper.dealDetails.DealSlotListMapper,
    private val productGroupListMapper: com.bralenor.domdeals.domain.mapper.dealDetails.DealProductGroupListMapper,
    private val dealPopupUpsellMapper: com.bralenor.domdeals.domain.mapper.dealDetails.DealPopupUpsellMapper,
    private val dealSlotRedirectionMapper:com.bralenor.domdeals.domain.mapper.dealDetails.DealSlotRedirectionMapper
) {
    /**
     * Returns null when the data or its deal is null. Otherwise it returns one DealDetails in
     * which slots and productGroups are empty lists, never null, when the server omits them.
     */
    fun map(from: DealQuery.Data?): DealDetails? {
        // The action is converted from the generated enum constant's name. This depends on those
        // names matching what DealAction.fromString recognises.
        return from?.deal?.let {
            // Image configs are rebuilt into this module's own ComponentImagesConfig, Sm and
            // Lockup types. When a fragment's sm is null, an Sm and an inner Lockup are still
            // created with every field null, so sm is never null itself. A missing config list
            // becomes empty, and null entries are dropped.
            DealDetails(
                code = it.code,
                virtualCode = it.virtualCode,
                name = it.name,
                action = DealAction.fromString(it.action.name),
                actionId = it.actionId,
                actionLabel = it.actionLabel,
                callout = it.callout,
                description = it.description,
                legalCopy = it.legalCopy,
                termsAndConditions = it.termsAndConditions,
                categoryDisclaimer = it.categoryDisclaimer,
                hasSlots = it.hasSlots,
                slotCode = it.slotCode,
                slotsDescription = it.slotsDescription,
                slotsProgress = it.slotsProgress,
                national = it.national,
                price = priceMapper.map(it.price),
                detailImageBase = it.detailImageBase.url,
                slots = slotListMapper.map(it.slots),
                productGroups = productGroupListMapper.map(it.productGroups),
                dealType = DealType.valueOf(it.dealType.rawValue),
                componentImagesConfig = it.componentImagesConfig?.mapNotNull { componentImagesConfig ->
                    componentImagesConfig?.let { it ->
                        ComponentImagesConfig(
                            componentId = it.componentImagesConfigFragment.componentId,
                            componentName = it.componentImagesConfigFragment.componentName,
                            sm = Sm(
                                src = it.componentImagesConfigFragment.sm?.src,
                                x = it.componentImagesConfigFragment.sm?.x,
                                y = it.componentImagesConfigFragment.sm?.y,
                                height = it.componentImagesConfigFragment.sm?.height,
                                width = it.componentImagesConfigFragment.sm?.width,
                                lockup = Lockup(
                                    src = it.componentImagesConfigFragment.sm?.lockup?.src,
                                    x = it.componentImagesConfigFragment.sm?.lockup?.x,
                                    y = it.componentImagesConfigFragment.sm?.lockup?.y,
                                    width = it.componentImagesConfigFragment.sm?.lockup?.width
                                )
                            )
                        )
                    }
                } ?: emptyList(),
                dealPopupUpsell = mapDealPopupUpsell(it.dealPopupUpsell),
                dealSlotRedirection = mapDealSlotRedirection(it.dealSlotRedirection),
                minimumCustomerAmount = it.minimumCustomerAmount
            )
        }
    }

    /**
     * Passes the popup upsell straight to DealPopupUpsellMapper, so a null input gives a null
     * dealPopupUpsell.
     */
    private fun mapDealPopupUpsell(
        dealPopupUpsell: DealQuery.DealPopupUpsell?
    ) : DealPopupUpsell? {
        return dealPopupUpsellMapper.map(from = dealPopupUpsell)
    }

    /**
     * Follows the same pattern for the slot redirection, delegating to DealSlotRedirectionMapper,
     * which also returns null for a null input.
     */
    private fun mapDealSlotRedirection(
        dealSlotRedirection: DealQuery.DealSlotRedirection?
    ) :DealSlotRedirection? {
        return dealSlotRedirectionMapper.map(from = dealSlotRedirection)
    }
}
