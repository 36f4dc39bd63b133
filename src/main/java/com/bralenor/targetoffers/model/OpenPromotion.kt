/*
 * Gson wrapper whose nested COBB key holds a CobbReminder.
 */
package com.bralenor.targetoffers.model

import com.google.gson.annotations.SerializedName

data class OpenPromotion(val promotions: Promotion?) {
    inner class Promotion(@SerializedName("COBB") val cobb: CobbReminder?)
}
