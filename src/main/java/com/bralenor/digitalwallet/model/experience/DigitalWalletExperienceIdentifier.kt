/*
 * Defines the fixed set of experience variants a flag can resolve to: three stateless singletons
 * plus ExperienceC, the only variant that carries behaviour.
 */
package com.bralenor.digitalwallet.model.experience

import com.bralenor.android.sdk.core.models.ProductCouponMatch
import com.bralenor.digitalwallet.model.session.DigitalWalletSession

sealed class DigitalWalletExperienceIdentifier {
    object Unknown : DigitalWalletExperienceIdentifier()
    object Control : DigitalWalletExperienceIdentifier()
    object ExperienceB : DigitalWalletExperienceIdentifier()
    /**
     * offerCount is supplied by the caller and accepts a null session, so the computation can run
     * before any session exists.
     */
    class ExperienceC(val offerCount: (DigitalWalletSession?, List<ProductCouponMatch>) -> Int) : DigitalWalletExperienceIdentifier()
}
