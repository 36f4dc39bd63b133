/*
 * Builds the St. Jude donation upsell data from a nullable OrderUpsell, nesting the donation
 * tracker fields in StJudeDonationTrackerData and turning the first product's variants into
 * donation options through the injected variant mapper.
 */
package com.bralenor.domcart.presentation.mapper

import com.bralenor.domcart.presentation.data.StJudeWaterfallUpsellData
import com.bralenor.domcommons.domain.models.cart.OrderUpsell
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domcommons.presentation.extension.assembleUrlFromFragment
import com.bralenor.dompiecraftdsm.components.stJudeDonationTracker.StJudeDonationTrackerData

@SuppressWarnings("IUseCase")
class OrderUpsellToStJudeDataMapper(
    private val upsellProductVariantToDonationOptionMapper: UpsellProductVariantToDonationOptionMapper
) {
    /**
     * Returns null only for a null input; every other text field falls back to an empty string, so
     * a partly filled upsell still yields a complete object.
     */
    fun map(from: OrderUpsell?): StJudeWaterfallUpsellData? {
        return from?.let {
            // Name and donation options both read only the first product: with products null or
            // empty, name is "" and donationOptions is an empty list, because the variant mapper
            // turns a null list into an empty one.
            StJudeWaterfallUpsellData(
                title = from.title.orEmpty(),
                name = from.products?.firstOrNull()?.name.orEmpty(),
                headerTitle = from.headerTitle.orEmpty(),
                headerImage = assembleUrlFromFragment(from.componentImagesConfig?.firstOrNull()),
                headerImageDescriptionMd = from.componentImagesConfigDescriptionMd.orEmpty(),
                stJudeDonationTrackerData = StJudeDonationTrackerData(
                    title = from.stJudeDonationTracker?.title.orEmpty(),
                    percentageRaised = from.stJudeDonationTracker?.percentRaised.orZero(),
                    goalStatusMd = from.stJudeDonationTracker?.status.orEmpty(),
                    footerMd = from.stJudeDonationTracker?.footer.orEmpty()
                ),
                donationTitle = from.subTitle.orEmpty(),
                donationDescriptionMd = from.donationDescriptionMd.orEmpty(),
                donationDescriptionBreakdownMd = from.donationDescriptionBreakdownMd.orEmpty(),

                positiveCallout = from.callout.orEmpty(),
                positiveCalloutInProgress = from.calloutInProgress.orEmpty(),
                negativeCallout = from.negativeCallout.orEmpty(),
                donationOptions = upsellProductVariantToDonationOptionMapper.map(
                    from.products?.firstOrNull()?.variants
                ),
            )
        }
    }
}
