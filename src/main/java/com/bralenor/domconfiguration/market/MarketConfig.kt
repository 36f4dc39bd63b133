/*
 * Holds one market's configuration as an immutable data class whose properties Moshi fills from
 * JSON, each @Json annotation naming the JSON key read for that property. The class has no
 * behaviour of its own: callers read its flags, product and deal codes, and nested configuration
 * objects after parsing, and the data class supplies value equality and copy.
 */
package com.bralenor.domconfiguration.market

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.domain.model.GlobalImageEntry
import com.bralenor.domconfiguration.domain.model.MapDefaultCenter
import com.bralenor.domconfiguration.domain.model.PhoneConfiguration
import com.bralenor.domconfiguration.domain.model.ZipCodeConfiguration
import com.squareup.moshi.Json

@ExcludeFromJacocoGeneratedReport
data class MarketConfig(
    @Json(name = "defaultLanguage")
    val defaultLanguage: String,
    @Json(name = "languages")
    val languages: List<String>,
    @Json(name = "availableCarryoutServiceMethods")
    val availableCarryoutServiceMethods: List<String>,
    @Json(name = "serviceMethodsWithTips")
    val serviceMethodsWithTips: List<String>,
    @Json(name = "shouldUseStoreTipEligibilityAtCheckout")
    val shouldUseStoreTipEligibilityAtCheckout: Boolean = false,
    @Json(name = "isRewardsEnabled")
    val isRewardsEnabled: Boolean,
    @Json(name = "useCustomRewardsLogo")
    val useCustomRewardsLogo: Boolean,
    @Json(name = "useSimplifiedTrackerDetails")
    val useSimplifiedTrackerDetails: Boolean,
    @Json(name = "useCustomAssetOnSignInModal")
    val useCustomAssetOnSignInModal: Boolean,
    @Json(name = "leaveItAtTheDoorEnabled")
    val leaveItAtTheDoorEnabled: Boolean,
    @Json(name = "passwordPolicy")
    val passwordPolicy: String,
    @Json(name = "byoPizzaProductCode")
    val byoPizzaProductCode: String?,
    @Json(name = "byoPizzaCategoryId")
    val byoPizzaCategoryId: String?,
    @Json(name = "byoDominoProductCode")
    val byoDominoProductCode: String?,
    @Json(name = "byoDominoCategoryId")
    val byoDominoCategoryId: String?,
    @Json(name = "oneTDominoDealCode")
    val oneTDominoDealCode: String?,
    @Json(name = "phoneConfiguration")
    val phoneConfiguration: PhoneConfiguration?,
    @Json(name = "zipCodeConfiguration")
    val zipCodeConfiguration: ZipCodeConfiguration? = null,
    @Json(name = "showOTCTextMe")
    val showOTCTextMe: Boolean,
    @Json(name = "shouldShowPriceRibbon")
    val shouldShowPriceRibbon: Boolean,
    @Json(name = "requiresEmailOptInSelection")
    val requiresEmailOptInSelection: Boolean = false,
    @Json(name = "mapBounds")
    val mapBounds: List<List<Double>>?,
    @Json(name = "defaultTrackerMapLocation")
    val fallbackLocation: MapDefaultCenter = MapDefaultCenter(),
    @Json(name = "globalImages")
    val globalImages: Map<String, Map<String, GlobalImageEntry>>,
    @Json(name = "availableLegalOptions")
    val availableLegalOptions: List<String>?,
    @Json(name = "showDeliveryFeeOnSAM")
    val showDeliveryFeeOnSAM: Boolean = false,
    @Json(name = "shouldShowCopyAndPay")
    val shouldShowCopyAndPay: Boolean = false,
    @Json(name = "shouldShowDeliveryInsuranceGuarantee")
    val shouldShowDeliveryInsuranceGuarantee: Boolean = false,
    @Json(name = "payAtTheDoorPaymentEnabled")
    val payAtTheDoorPaymentEnabled: Boolean = false,
    @Json(name = "hideTypeManualAddress")
    val hideTypeManualAddress: Boolean = false,
    @Json(name = "currency")
    val currency: String = "USD"
)
