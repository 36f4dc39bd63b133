/*
 * Holds the single callback fired when the no-offer card's button is clicked.
 */
package com.bralenor.dompiecraftdsm.components.deals.noOffer

data class NoOfferDealCardAction(val onCardClicked: () -> Unit)
