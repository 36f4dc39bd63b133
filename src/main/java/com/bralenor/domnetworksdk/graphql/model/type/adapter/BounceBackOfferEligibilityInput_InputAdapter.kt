/*
 * Writes BounceBackOfferEligibilityInput to request JSON as four required strings: the service
 * method, the email, the store order GUID and the order id. It cannot be read back, because the
 * type exists only as input.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.BounceBackOfferEligibilityInput

public object BounceBackOfferEligibilityInput_InputAdapter : Adapter<BounceBackOfferEligibilityInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BounceBackOfferEligibilityInput {
        // Input types only appear in outgoing requests, so any call to read one from a response
        // ends in this exception.
        throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BounceBackOfferEligibilityInput,
  ) {
        // No field is optional, so all four keys are always written, in this order, into the
        // object the caller has already begun.
        writer.name("serviceMethod")
        StringAdapter.toJson(writer, customScalarAdapters, value.serviceMethod)
        writer.name("email")
        StringAdapter.toJson(writer, customScalarAdapters, value.email)
        writer.name("storeOrderGuid")
        StringAdapter.toJson(writer, customScalarAdapters, value.storeOrderGuid)
        writer.name("orderId")
        StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
  }
}
