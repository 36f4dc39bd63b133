/*
 * Holds the title, description and legal text shown on a campaign card.
 */
package com.bralenor.domhomepage.domain.model

data class CampaignCard(
    val title: String,
    val description: String,
    val legalCopy: String
)
