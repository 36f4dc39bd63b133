/*
 * Declares one call that enrolls a phone number, with an optional extension, in SMS notifications
 * for an order identified by four ids.
 */
package com.bralenor.domtracker.data

import com.bralenor.domnetworksdk.graphql.model.OptInSMSNotificationMutation
import com.bralenor.domnetworksdk.provider.NetworkResult

internal interface RealTimeUpdatesProvider {
  suspend fun enrollOptInOffer(
      phoneNumber: String,
      phoneExtension: String?,
      orderId: String,
      storeId: String,
      storeOrderId: String,
      pulseOrderGuid: String,
  ): NetworkResult<OptInSMSNotificationMutation.Data>
}
