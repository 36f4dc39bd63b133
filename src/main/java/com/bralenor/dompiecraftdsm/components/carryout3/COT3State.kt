/*
 * Holds every text and the image shown by the carryout card. One instance is passed unchanged from
 * COT3Component to COT3Banner.
 */
package com.bralenor.dompiecraftdsm.components.carryout3

import com.bralenor.dompiecraftdsm.components.upsellProduct.ImageBase

data class COT3State(
    val ribbonTitle: String,
    val ribbonDescription: String,
    val promoDescription: String,
    val promoCode: String,
    val image: ImageBase,
    val emailDescription: String,
    val mdrMessage: String,
    val footerMessage: String
)
