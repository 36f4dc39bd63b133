/*
 * Builds the St. Jude waterfall upsell data from an OrderUpsell: header, donation tracker,
 * donation copy, callouts and donation options. Only the first product is read; its name becomes
 * the name, and its variants become the donation options through the injected variant mapper.
 * Missing text becomes an empty string and a missing percentRaised becomes zero through orZero, so
 * the result holds no nullable text.
 */
package com.bralenor.domcommons.presentation.mappers

import com.bralenor.domcommons.domain.models.cart.OrderUpsell
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domcommons.presentation.extension.assembleUrlFromFragment
import com.bralenor.domcommons.presentation.productUpsell.StJudeWaterfallUpsellData
import com.bralenor.dompiecraftdsm.components.stJudeDonationTracker.StJudeDonationTrackerData

class OrderUpsellToStJudeDataMapper(
    private val upsellProductVariantToDonationOptionMapper: UpsellProductVariantToDonationOptionMapper
) {
    /**
     * A null upsell gives null. With no products, name is empty and donationOptions is an empty
     * list, because the variant mapper returns an empty list for null.
     */
    fun map(from: OrderUpsell?): StJudeWaterfallUpsellData? {
        return from?.let {
            // The tracker data is always built, even when stJudeDonationTracker is null. In that
            // case it holds empty strings and a zero percentage.
            StJudeWaterfallUpsellData(
                title = it.title.orEmpty(),
                name = it.products?.firstOrNull()?.name.orEmpty(),
                headerTitle = it.headerTitle.orEmpty(),
                headerImage = assembleUrlFromFragment(it.componentImagesConfig?.firstOrNull()),
                headerImageDescriptionMd = it.componentImagesConfigDescriptionMd.orEmpty(),
                stJudeDonationTrackerData = StJudeDonationTrackerData(
                    title = it.stJudeDonationTracker?.title.orEmpty(),
                    percentageRaised = it.stJudeDonationTracker?.percentRaised.orZero(),
                    goalStatusMd = it.stJudeDonationTracker?.status.orEmpty(),
                    footerMd = it.stJudeDonationTracker?.footer.orEmpty(),
                ),
                donationTitle = it.subTitle.orEmpty(),
                donationDescriptionMd = it.donationDescriptionMd.orEmpty(),
                donationDescriptionBreakdownMd = it.donationDescriptionBreakdownMd.orEmpty(),
                positiveCallout = it.callout.orEmpty(),
                positiveCalloutInProgress = it.calloutInProgress.orEmpty(),
                negativeCallout = it.negativeCallout.orEmpty(),
                donationOptions = upsellProductVariantToDonationOptionMapper.map(it.products?.firstOrNull()?.variants)
            )
        }
    }
}
