package com.bralenor.domcommons.presentation.mappers

import com.bralenor.domcommons.domain.models.cart.OrderUpsell
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domcommons.presentation.extension.assembleUrlFromFragment
import com.bralenor.domcommons.presentation.productUpsell.StJudeWaterfallUpsellData
import com.bralenor.dompiecraftdsm.components.stJudeDonationTracker.StJudeDonationTrackerData

/**
 * Builds the St. Jude donation upsell. Only the first product of the upsell is used, both for its
 * name and for its variants.
 */
class OrderUpsellToStJudeDataMapper(
    private val upsellProductVariantToDonationOptionMapper: UpsellProductVariantToDonationOptionMapper
) {
    /**
     * A null upsell gives null. Missing text fields become empty strings.
     */
    fun map(from: OrderUpsell?): StJudeWaterfallUpsellData? {
        return from?.let {
            // With no products, the product name is empty and there are no donation options. With
            // no tracker, every tracker field falls back to its empty or zero default, so the
            // tracker object is always built.
            StJudeWaterfallUpsellData(
                title = it.title.orEmpty(),
                productName = it.products?.firstOrNull()?.name.orEmpty(),
                headerTitle = it.headerTitle.orEmpty(),
                image = it.componentImagesConfig?.firstOrNull().assembleUrlFromFragment(),
                imageAlt = it.componentImagesConfigDescriptionMd.orEmpty(),
                stJudeDonationTrackerData = StJudeDonationTrackerData(
                    title = it.stJudeDonationTracker?.title.orEmpty(),
                    percentRaised = it.stJudeDonationTracker?.percentRaised.orZero(),
                    status = it.stJudeDonationTracker?.status.orEmpty(),
                    footer = it.stJudeDonationTracker?.footer.orEmpty(),
                ),
                subTitle = it.subTitle.orEmpty(),
                donationDescription = it.donationDescriptionMd.orEmpty(),
                donationDescriptionBreakdown = it.donationDescriptionBreakdownMd.orEmpty(),
                defaultCallout = it.callout.orEmpty(),
                successCallout = it.calloutInProgress.orEmpty(),
                inProgressCallout = it.negativeCallout.orEmpty(),
                donationOptions = upsellProductVariantToDonationOptionMapper.map(it.products?.firstOrNull()?.variants)
            )
        }
    }
}
