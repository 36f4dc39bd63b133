/*
 * Groups a program name and customer id with campaign data; both campaign fields can be reassigned
 * later.
 */
package com.bralenor.bandjumper.model

data class BandJumperAttr(
    val programName: String,
    val customerId: String,
    var campaignCustomers: List<CampaignCustomer>?,
    var campaignCustomer: CampaignCustomer
)
