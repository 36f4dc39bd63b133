/*
 * Declares shared analytics values for store, region, loyalty, deals, service method, customer,
 * test flags and market language; all are nullable except isChimera.
 */
package com.bralenor.domanalyticssdk.domain.manager

interface CommonAnalyticsEventManager {

    fun start()

    val isChimera: Boolean
    val storeId: String?
    val storeRegion: String?
    val loyaltyPoints: String?
    val dealsAndRewards: String?
    val serviceMethod: String?
    val customerId: String?

    val loyaltyTestFlag: String?
    val targetedOfferTestFlag: String?

    val marketLanguage: String?
}
