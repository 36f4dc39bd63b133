/*
 * Delegates invoke to DigitalWalletDI::storeProfile, turning a session into its store profile.
 */
package com.bralenor.digitalwallet

import com.bralenor.MobileAppSession
import com.bralenor.digitalwallet.di.DigitalWalletDI
import com.bralenor.ecommerce.order.models.store.StoreProfile

internal object StoreProfileProvider : (MobileAppSession)-> StoreProfile by DigitalWalletDI::storeProfile
