/*
 * Declares a file-private inline value class that wraps a single DigitalWalletStatus.
 */
package com.bralenor.digitalwallet.domain.mapper

import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletStatus

@JvmInline
private value class OfferState(val state: DigitalWalletStatus)
