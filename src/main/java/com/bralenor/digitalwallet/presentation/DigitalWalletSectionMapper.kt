/*
 * Wraps each element from a supplier, invoked only when map runs, in a DigitalWalletSectionVO
 * tagged with one fixed section.
 */
package com.bralenor.digitalwallet.presentation

import com.bralenor.digitalwallet.model.DigitalWalletFeedElement
import com.bralenor.digitalwallet.model.section.DigitalWalletSection
import com.bralenor.digitalwallet.model.section.DigitalWalletSectionVO

internal class DigitalWalletSectionMapper(
    private val item: suspend () -> List<DigitalWalletFeedElement?>,
    private val section: DigitalWalletSection
) {
    /**
     * Null elements stay null in place, so the result keeps the input's length and order.
     */
    suspend fun map() = item().map { element ->
        element?.let { DigitalWalletSectionVO(section, element) }
    }
}
