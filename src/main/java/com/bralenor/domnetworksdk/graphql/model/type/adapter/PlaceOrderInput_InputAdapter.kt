/*
 * Serializes a PlaceOrderInput as the members of a JSON object, writing each key with writer.name
 * and then its value through a matching Apollo adapter. It writes only name/value pairs and never
 * opens or closes the object itself, so the writer must already be inside an object, as the
 * obj(false) wrappers used here arrange for nested inputs. cartId, storeId, contactInfo and
 * payments are always written. The last four fields are written only when they hold
 * Optional.Present.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.PlaceOrderInput

object PlaceOrderInput_InputAdapter : Adapter<PlaceOrderInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters:
      CustomScalarAdapters
  ): PlaceOrderInput {
    // Input objects are only ever sent to the server, so reading one back from a response is
    // treated as a programming error.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`:
        PlaceOrderInput,
  ) {
    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("contactInfo")
    ContactInfoInput_InputAdapter.obj(false).toJson(writer, customScalarAdapters,
        value.contactInfo)
    writer.name("payments")
    // The element adapter is nullable but the list adapter is not, so payments itself must be a
    // non-null list, while any entry in it may be null and is written as JSON null.
    PaymentInput_InputAdapter.obj(false).nullable().list().toJson(writer, customScalarAdapters, value.payments)
    // Absent omits the key entirely, while Present(null) writes "sourceOrganizationURI": null, so
    // the server can tell "not supplied" apart from "explicitly cleared".
    if (value.sourceOrganizationURI is Optional.Present) {
      writer.name("sourceOrganizationURI")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sourceOrganizationURI)
    }
    if (value.delivery is Optional.Present) {
      writer.name("delivery")
      DeliveryInfo_InputAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters,
        value.delivery)
    }
    if (value.verificationCode is Optional.Present) {
      writer.name("verificationCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.verificationCode)
    }
    if (value.pushNotify is Optional.Present) {
      writer.name("pushNotify")
      PushNotifyInput_InputAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters,
        value.pushNotify)
    }
  }
}
