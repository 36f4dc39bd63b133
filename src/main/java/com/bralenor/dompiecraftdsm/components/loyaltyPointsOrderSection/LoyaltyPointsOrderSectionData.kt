/*
 * Holds the text and image inputs for one loyalty-points order entry. The section title, section
 * description, image, image params and disclaimer icons may be null, and the other fields are
 * required.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyPointsOrderSection

import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams

data class LoyaltyPointsOrderSectionData(
    val sectionTitle: String?,
    val sectionDescription: String?,
    val title: String,
    val description: String,
    val price: String,
    val image: String?,
    val imageParams: DOMAsyncImageParams?,
    val buttonEditText: String,
    val buttonRemoveText: String,
    val disclaimerIcons: List<String>?
)
