/*
 * Wraps the list of past offers as one feed element; when handled through that interface, the
 * value class is boxed.
 */
package com.bralenor.digitalwallet.model.pastoffers

import com.bralenor.digitalwallet.model.DigitalWalletFeedElement
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO
import kotlin.jvm.JvmInline

@JvmInline
value class DigitalWalletPastOffersVO (val offers: List<DigitalWalletOfferVO>) : DigitalWalletFeedElement {

}
