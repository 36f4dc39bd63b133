/*
 * Serializes DeliveryInfo input values into GraphQL request JSON. The adapter can only write,
 * since fromJson always throws IllegalStateException. Each of the two fields is written only when
 * its Optional is Present, so an Absent field is left out of the object entirely.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.DeliveryInfo

object DeliveryInfo_InputAdapter : Adapter<DeliveryInfo> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeliveryInfo = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeliveryInfo,
  ) {
    // Present(null) still writes the name followed by a JSON null, unlike Absent, where neither
    // the name nor a value is written.
    if (value.contactless is Optional.Present) {
      writer.name("contactless")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.contactless)
    }
    if (value.deliveryInstructions is Optional.Present) {
      writer.name("deliveryInstructions")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.deliveryInstructions)
    }
  }
}
