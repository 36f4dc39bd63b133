/*
 * Turns the upsell-for-order query result into an OrderUpsell domain model. Most text fields are
 * copied as they are. Tags, waterfall upsell products and the donation tracker each go through one
 * of the three injected mappers, and component image configs are rebuilt as standalone
 * ComponentImagesConfigFragment objects.
 */
package com.bralenor.domcommons.domain.mappers.cart

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.cart.OrderUpsell
import com.bralenor.domcommons.domain.models.stJude.StJudeDonationTracker
import com.bralenor.domcommons.domain.models.tag.TagData
import com.bralenor.domcommons.extensions.convertToStJudeDonationTrackerFragment
import com.bralenor.domnetworksdk.graphql.model.UpsellForOrderQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.StJudeDonationTrackerFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragment

/**
 * The class holds no state beyond these three mappers, so one instance can serve repeated calls.
 */
class UpsellForOrderMapper(
    private val waterfallUpsellProductMapper: WaterfallUpsellProductMapper,
    private val tagDataMapper: Mapper<TagsFragment?, TagData?>,
    private val stJudeDonationTrackerMapper: Mapper<StJudeDonationTrackerFragment?, StJudeDonationTracker?>
) {
    /**
     * Returns null when either the data or its upsellForOrder field is null; otherwise an
     * OrderUpsell is always built.
     */
    suspend fun map(from: UpsellForOrderQuery.Data?): OrderUpsell? {
        return from?.upsellForOrder?.let {
            // Null component image entries are skipped and a null list becomes empty, so [c1,
            // null] yields one config that copies only componentId, componentName and sm. An
            // extension first converts the donation tracker to a fragment, and the injected mapper
            // then maps that fragment.
            OrderUpsell(
                type = it.upsellType,
                title = it.title,
                headerTitle = it.headerTitle,
                subTitle = it.subTitle,
                donationDescriptionMd = it.donationDescriptionMd,
                donationDescriptionBreakdownMd = it.donationDescriptionBreakdownMd,
                description = it.description,
                descriptionMd = it.descriptionMd,
                callout = it.callout,
                calloutInProgress = it.calloutInProgress,
                negativeCallout = it.negativeCallout,
                tagData = tagDataMapper.map(
                    it.tags?.tagsFragment
                ),
                componentImagesConfig = it.componentImagesConfig?.mapNotNull { componentImageConfig ->
                    componentImageConfig?.let { config ->
                        ComponentImagesConfigFragment(
                            componentId = config.componentImagesConfigFragment.componentId,
                            componentName = config.componentImagesConfigFragment.componentName,
                            sm = config.componentImagesConfigFragment.sm
                        )
                    }
                } ?: emptyList(),
                componentImagesConfigDescriptionMd = it.componentImagesConfigDescriptionMd,
                products = waterfallUpsellProductMapper.map(it.upsellProducts),
                stJudeDonationTracker = stJudeDonationTrackerMapper.map(
                    it.stJudeDonationTracker?.convertToStJudeDonationTrackerFragment()
                )
            )
        }
    }
}
