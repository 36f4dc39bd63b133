/*
 * Holds contactless ordering settings read from JSON by Gson: option groups, dialog payloads and
 * text strings, all nullable so an absent key leaves that property null.
 */
package com.bralenor.contactless.dto

import com.google.gson.annotations.SerializedName

/**
 * Unannotated properties read keys matching their own names; the five annotated ones map
 * differently named keys, such as dialog_REQUIRED.
 */
data class Contactless (
    val optionalDeliveryInst: ContactlessOption?,
    val requiredDeliveryInst: ContactlessOption?,
    val requiredCashEnabledDeliveryInst: ContactlessOption?,
    val requiredCarryoutInst: ContactlessOption?,
    @SerializedName("requiredCashEnabledCarryout")
    val requiredCashLessCarryout: ContactlessOption?,
    val requiredTips: String?,
    val requiredNoPayWithCash: String?,
    val requiredCarryoutNoPayWithCash: String?,
    @SerializedName("dialog")
    val dialogData: DialogData?,
    @SerializedName("dialog_AVAILABLE")
    val dialogAvailableData: DialogData?,
    @SerializedName("dialog_REQUIRED")
    val dialogRequiredData: DialogData?,
    @SerializedName("dialog_REQUIRED_CASHLESS")
    val dialogRequiredCashlessData: DialogData?,
    val dialogOrderConfirmation: DialogData?,
    val orderSettingsTextAvailable: String?,
    val orderSettingsTextRequired: String?,
    val orderConfirmationText: String?,
    val requireMaskInStoreText: String?
)
