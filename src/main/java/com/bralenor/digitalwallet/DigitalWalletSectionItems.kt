/*
 * Runs the fetch and pairs each non-null element with the section, keeping nulls so positions
 * match.
 */
package com.bralenor.digitalwallet

import com.bralenor.digitalwallet.model.DigitalWalletFeedElement
import com.bralenor.digitalwallet.model.section.DigitalWalletSection
import com.bralenor.digitalwallet.model.section.DigitalWalletSectionVO

internal suspend fun digitalWalletSectionItems(
    fetchList: suspend () -> List<DigitalWalletFeedElement?>,
    section: DigitalWalletSection,
) = fetchList().map { if (it != null) DigitalWalletSectionVO(section, it) else null }
