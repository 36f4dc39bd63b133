/*
 * Logs an analytics event each time a section's points menu is toggled, naming the section's
 * points value.
 */
package com.bralenor.digitalwallet

import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalytics
import com.bralenor.digitalwallet.model.loyalty.products.DigitalWalletLoyaltySectionedProductsVO

internal class SectionPointsMenuToggleAction(
    private val viewModel: DigitalWalletViewModel,
    private val analytics: DigitalWalletAnalytics,
    private val section: DigitalWalletLoyaltySectionedProductsVO,
) : (Boolean) -> Unit {
    override fun invoke(isOpen: Boolean) {
        // isOpen true logs Collapse and false logs Expand; for example points 500 with isOpen
        // false gives "500 Points Menu - Expand".
        viewModel.trackWalletEvent(
            analytics,
            String.format(if (isOpen) "%s Points Menu - Collapse" else "%s Points Menu - Expand", section.points)
        )
    }
}
