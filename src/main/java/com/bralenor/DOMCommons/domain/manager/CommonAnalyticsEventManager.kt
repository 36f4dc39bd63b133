/*
 * Lists the session-wide analytics values an implementation must expose, such as customer, store,
 * market and test flags, with start to begin tracking them.
 */
package com.bralenor.domcommons.domain.manager

interface CommonAnalyticsEventManager {
    fun start()
    val abTests: List<String>
    val customerId: String?
    val dealsAndRewards: String
    val isChimera: Boolean
    val loggedInState: String
    val loyaltyPoints: String
    val loyaltyTestFlag: String
    val marketLanguage: String
    val serviceMethod: String
    val storeId: String?
    val storeRegion: String
    val targetedOfferTestFlag: String
}
