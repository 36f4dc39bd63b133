/*
 * Global registry holding one lateinit data source per feature. Each property must be assigned
 * before its first read, or Kotlin throws UninitializedPropertyAccessException. The object creates
 * and checks nothing itself, so the order of setup is left to whoever assigns these. Every
 * property is a plain var, so a later assignment replaces the instance for all later readers.
 */
package com.bralenor.factory

import com.bralenor.bandjumper.api.datasource.PromoPresentationDataSource
import com.bralenor.ccpa.model.datasource.api.CustomerPrivacyDataSource
import com.bralenor.cctoken.PaymentGateWayDataSource
import com.bralenor.news.network.CDNMobileDataSource
import com.bralenor.digitalwallet.data.service.DigitalWalletDataSource
import com.bralenor.dtm.api.RouteServiceDataSource
import com.bralenor.futureorder.api.StoreServiceDataSource
import com.bralenor.loyalty.datasource.LoyaltyPromoPresentationDataSource
import com.bralenor.loyalty.datasource.PostOrderLoyaltyDataSource
import com.bralenor.storecheckin.StoreCheckInDataSource
import com.bralenor.storecheckin.dps.DeliveryPresentationServiceDataSource
import com.bralenor.storecheckin.piepass.PiePassPresentationDataSource
import com.bralenor.targetoffers.TargetOffersDataSource

/**
 * As a Kotlin object there is a single instance, so every caller shares the same assignments.
 */
object DataSourceFactory {

    lateinit var promoPresentationDataSource: PromoPresentationDataSource
    lateinit var postOrderLoyaltyDataSource: PostOrderLoyaltyDataSource
    lateinit var paymentGateWayDataSource: PaymentGateWayDataSource
    lateinit var piePassPresentationDataSource: PiePassPresentationDataSource
    lateinit var loyaltyPromoPresentation: LoyaltyPromoPresentationDataSource
    lateinit var deliveryPresentationServiceDataSource: DeliveryPresentationServiceDataSource
    lateinit var storeCheckInDataSource: StoreCheckInDataSource
    lateinit var customerPrivacyDataSource: CustomerPrivacyDataSource
    lateinit var targetOffersDataSource: TargetOffersDataSource
    lateinit var cdNMobileDataSource: CDNMobileDataSource
    lateinit var digitalWalletDataSource: DigitalWalletDataSource
    lateinit var storeServiceDataSource: StoreServiceDataSource
    lateinit var routeServiceDataSource: RouteServiceDataSource
}
