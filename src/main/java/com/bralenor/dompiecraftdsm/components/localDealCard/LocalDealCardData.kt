package com.bralenor.dompiecraftdsm.components.localDealCard

/**
 * A collection of data used to display the text, prices, and images for the individual elements in the card.
 *
 * @param description Set the primary text to describe the deal.
 * Examples include:
 * * "2 Large Pizzas"
 * * "5 BBQ & Bacon Stuffed Crusts"
 * @param price Optionally set the standardised text to describe a price.
 * @param image Set the name of the drawable image for the deal.
 */
data class LocalDealCardData(
	
	val description: String,
	val price: String? = null,
	val image: String,
	val imageContentDescription: String? = null,
)
