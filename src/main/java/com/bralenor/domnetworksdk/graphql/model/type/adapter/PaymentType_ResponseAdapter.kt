/*
 * Converts the PaymentType enum to and from its raw GraphQL string. PaymentInput_InputAdapter
 * calls the toJson side for its paymentType field.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType

object PaymentType_ResponseAdapter : Adapter<PaymentType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentType {
    // A non-null JSON string is required, because !! throws on null. safeValueOf picks the
    // constant for the string.
    val rawValue = reader.nextString()!!
    return PaymentType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PaymentType,
  ) {
    writer.value(value.rawValue)
  }
}
