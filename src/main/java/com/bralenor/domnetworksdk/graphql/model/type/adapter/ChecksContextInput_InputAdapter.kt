/*
 * Writes a ChecksContextInput whose only field, paymentMethod, is optional. When it is Absent, the
 * enclosing object gets no fields at all. fromJson throws, because the type is only sent.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.ChecksContextInput

object ChecksContextInput_InputAdapter : Adapter<ChecksContextInput> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ChecksContextInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChecksContextInput,
  ) {
    if (value.paymentMethod is Optional.Present) {
      writer.name("paymentMethod")
      // Present(null) writes "paymentMethod":null. Present with a value writes the PaymentInput
      // fields inside braces added by obj().
      PaymentInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.paymentMethod)
    }
  }
}
