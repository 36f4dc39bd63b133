/*
 * Turns the tracker display copy from the place-order mutation into the shared tracker copy model,
 * passing the major and minor status messages through unchanged.
 */
package com.bralenor.domcheckout.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.tracker.TrackerDisplayCopyModel
import com.bralenor.domnetworksdk.graphql.model.PlaceOrderMutation

class TrackerDisplayCopyMapper : Mapper<PlaceOrderMutation.TrackerDisplayCopy?, TrackerDisplayCopyModel?> {

    override fun map(from: PlaceOrderMutation.TrackerDisplayCopy?): TrackerDisplayCopyModel? {
        // A null input yields null, so an absent tracker copy maps without a separate check.
        return from?.let { trackerDisplay ->
            TrackerDisplayCopyModel(
                majorStatusMessage = trackerDisplay.majorStatusMessage,
                minorStatusMessage = trackerDisplay.minorStatusMessage
            )
        }
    }
}
