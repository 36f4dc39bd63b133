/*
 * Serializes a contact-info input as name/value pairs into a JSON object the caller has already
 * opened. firstName, lastName and phone are always written. Each Optional field is written only
 * when it is Optional.Present, so an Absent field is left out of the JSON while Present(null)
 * sends an explicit JSON null. The nested vehicleInfo is handed to VehicleInfoInput_InputAdapter,
 * wrapped so that it becomes its own JSON object.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.ContactInfoInput

/**
 * Writes [ContactInfoInput] as JSON; optional fields are written only when present.
 */
object  ContactInfoInput_InputAdapter : Adapter<ContactInfoInput> {
   /**
    * Only toJson is usable; reading this type back from JSON always throws IllegalStateException.
    */
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactInfoInput {
      throw IllegalStateException("Input type used in output position")
   }

   override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ContactInfoInput,
   ) {
      if (value.email is Optional.Present) {
         writer.name("email")
         NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.email)
      }
      if (value.emailOfferOptInAndOut is Optional.Present) {
         writer.name("emailOfferOptInAndOut")
         NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.emailOfferOptInAndOut)
      }
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("phone")
      StringAdapter.toJson(writer, customScalarAdapters, value.phone)
      if (value.phonePrefix is Optional.Present) {
         writer.name("phonePrefix")
         NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phonePrefix)
      }
      if (value.phoneExtension is Optional.Present) {
         writer.name("phoneExtension")
         NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneExtension)
      }
      if (value.vehicleInfo is Optional.Present) {
         writer.name("vehicleInfo")
         // obj(false) wraps the nested adapter's fields in begin/end object calls without
         // buffering, nullable() lets a null be written as JSON null, and present() unwraps the
         // Optional.
         VehicleInfoInput_InputAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, value.vehicleInfo)
      }
   }
}
