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
     * Returns null for a null upsell; otherwise every missing text field becomes an empty string
     * and a missing tracker percentage becomes zero.
     */
    fun map(from: OrderUpsell?): StJudeWaterfallUpsellData? {
        return from?.let {
            StJudeWaterfallUpsellData(
                headline = from.title.orEmpty(),
                calloutDescription = from.products?.firstOrNull()?.name.orEmpty(),
                donationTitle = from.headerTitle.orEmpty(),
                imageUrl = from.componentImagesConfig?.firstOrNull().assembleUrlFromFragment(),
                imageDescription = from.componentImagesConfigDescriptionMd.orEmpty(),
                tracker = StJudeDonationTrackerData(
                    title = from.stJudeDonationTracker?.title.orEmpty(),
                    percentRaised = from.stJudeDonationTracker?.percentRaised.orZero(),
                    status = from.stJudeDonationTracker?.status.orEmpty(),
                    footer = from.stJudeDonationTracker?.footer.orEmpty()
                ),
                donationSubtitle = from.subTitle.orEmpty(),
                donationDescription = from.donationDescriptionMd.orEmpty(),
                donationDescriptionBreakdown = from.donationDescriptionBreakdownMd.orEmpty(),

                footer = from.callout.orEmpty(),
                calloutInProgress = from.calloutInProgress.orEmpty(),
                negativeCallout = from.negativeCallout.orEmpty(),
                donationOptions = upsellProductVariantToDonationOptionMapper.map(
                    from.products?.firstOrNull()?.variants
                ),
            )
        }
    }
}
