/*
 * Holds the delivery form's editable values and display flags as a Serializable state, and turns
 * the user's choices into a DeliveryInfo.
 */
package com.bralenor.domcheckout.presentation.state

import com.bralenor.domcheckout.domain.model.DeliveryInfo
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

import java.io.Serializable

@ExcludeFromJacocoGeneratedReport
data class DeliveryInfoFormState(
    var deliveryInstructions: String = "",
    var leaveAtTheDoor: Boolean = false,
    var shouldShowDeliveryInstructions: Boolean = false,
    val shouldShowDeliveryInfoShimmer: Boolean = false,
    val shouldUseV2: Boolean = false,
) : Serializable {
    fun toDeliveryInfo(): DeliveryInfo {
        return DeliveryInfo(
            contactless = leaveAtTheDoor,
            deliveryInstructions = this.deliveryInstructions,
        )
    }
}
