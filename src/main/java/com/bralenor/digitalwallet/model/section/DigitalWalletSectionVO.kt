package com.bralenor.digitalwallet.model.section

import com.bralenor.digitalwallet.model.DigitalWalletFeedElement

/**
 * DigitalWalletSectionVO are virtual type, that is used for separate Digital Wallet
 * elements into groups
 * @param id represents the element type
 * @param item actual object that will be printed on screen
 * @param position used to keep a reference of the original position */
data class DigitalWalletSectionVO(
    val id: DigitalWalletSection,
    val item: DigitalWalletFeedElement,
    val position: Int = -1
) : DigitalWalletFeedElement
