/*
 * Groups stateless helpers for the tracker screens: building the auto-claimed offer tile from CMS
 * strings, mapping a tracker step to a tray route, and turning coordinates into delivery progress.
 * Progress calls the private distance helper twice, which measures straight-line meters through
 * the Android location API.
 */
package com.bralenor.domtracker.presentation.state

import android.content.Context
import android.location.Location
import com.bralenor.domcommons.domain.models.COTAutoClaimTiles
import com.bralenor.domcommons.domain.models.ImageBase
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.domlocationsdk.domain.model.LatLng
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerStep
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.DOMCMSStrings
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.OrderTrayScreens

object PresentationUtils {
    private fun calculateDistance(
        start: LatLng?,
        end: LatLng?,
    ): Double {
        // Either point being null yields 0.0, so an unknown endpoint counts as zero distance.
        if (start != null && end != null) {
            // Location.distanceBetween writes the distance in meters into index 0; a one-slot
            // array suffices because only that value is read.
            val results = FloatArray(1)
            Location.distanceBetween(
                start.latitude,
                start.longitude,
                end.latitude,
                end.longitude,
                results,
            )
            return results[0].toDouble()
        } else {
            return 0.0
        }
    }

    fun Context.autoClaimedOfferTile(
        email: String
    ) = COTAutoClaimTiles(
        emailMessage = stringFromCMS(DOMCMSEnumKeys.COT_CLAIM_EMAIL_MESSAGE, email),
        mdrMessage = stringFromCMS(DOMCMSEnumKeys.COT3_MDR_MESSAGE),
        footerMessage = stringFromCMS(DOMCMSEnumKeys.COT_CLAIM_FOOTER_MESSAGE),
        image = ImageBase(
            url = "",
            focalPointX = 0,
            focalPointY = 0,
            null,
        ),
        promoCodeDescription = DOMCMSStrings.get(DOMCMSEnumKeys.COT_CLAIM_PROMOCODE_DESCRIPTION),
        ribbonTitle = stringFromCMS(DOMCMSEnumKeys.COT_CLAIM_RIBBON_TITLE),
        ribbonDescription = stringFromCMS(DOMCMSEnumKeys.COT_CLAIM_RIBBON_DESCRIPTION),
    )

    /**
     * A null step or any step type not listed falls to the else branch, which gives the same
     * order-info route as cancelled and placed steps.
     */
    fun getTrayPath(step: TrackerStep?): String =
        when (step) {
            is TrackerStep.CarryoutMakeStep, is TrackerStep.DeliveryMakeStep -> OrderTrayScreens.Updates.route
            is TrackerStep.CarryoutMmmStep, is TrackerStep.DeliveryMmmStep -> OrderTrayScreens.Help.route
            is TrackerStep.DeliverStep, is TrackerStep.PickUpStep -> OrderTrayScreens.YourStore.route
            is TrackerStep.OrderCanceledStep, is TrackerStep.PlacedStep ->
                OrderTrayScreens.OrderInfo.route

            else -> OrderTrayScreens.OrderInfo.route
        }

    // Share of the start-to-end distance already covered at specificPoint; 0 when the total distance is unknown.
    fun retrieveDeliveryProgress(
        startPoint: LatLng?,
        endPoint: LatLng?,
        specificPoint: LatLng?,
    ): Float {
        val deliveryDistance: Double = calculateDistance(startPoint, endPoint)
        val myDistance: Double = calculateDistance(startPoint, specificPoint)
        // Guards against dividing by zero when start or end is null or both coincide. Example:
        // specificPoint 300 m from the start on a 1200 m route gives 0.25; a null specificPoint
        // gives 0.
        if (deliveryDistance > 0) {
            return (myDistance / deliveryDistance).toFloat()
        }
        return 0F
    }
}
