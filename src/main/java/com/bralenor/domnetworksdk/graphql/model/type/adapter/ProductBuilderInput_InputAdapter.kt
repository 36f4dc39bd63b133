/*
 * Serializes a ProductBuilderInput into the members of an open JSON object. Only productCode is
 * required and is always written. Every other field is wrapped in Optional and emitted only when
 * present, so a minimal call produces just {"productCode": ...}. The list fields and filter
 * objects reuse the nested input adapters, composed with obj, nullable, list and present.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.ProductBuilderInput

object ProductBuilderInput_InputAdapter : Adapter<ProductBuilderInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters:
      CustomScalarAdapters
  ): ProductBuilderInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`:
        ProductBuilderInput,
  ) {
    // storeId is optional here, unlike PlaceOrderInput, where it is required.
    if (value.storeId is Optional.Present) {
      writer.name("storeId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.storeId)
    }
    writer.name("productCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.productCode)
    if (value.sizeCode is Optional.Present) {
      writer.name("sizeCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sizeCode)
    }
    if (value.baseCode is Optional.Present) {
      writer.name("baseCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.baseCode)
    }
    if (value.quantity is Optional.Present) {
      writer.name("quantity")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.quantity)
    }
    if (value.selectedOptions is Optional.Present) {
      writer.name("selectedOptions")
      // The adapter chain is read from the inside out. obj(false) writes each option as an object,
      // the first nullable allows null entries, list wraps them in an array, the second nullable
      // allows the whole list to be null, and present unwraps the Optional. For example,
      // Present(listOf(a, null)) writes [{...}, null], and Present(null) writes null.
      SelectedOptionsBuilderInput_InputAdapter.obj(false).nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.selectedOptions)
    }
    if (value.selectedSideOptions is Optional.Present) {
      writer.name("selectedSideOptions")
      SelectedSideOptionsBuilderInput_InputAdapter.obj(false).nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.selectedSideOptions)
    }
    if (value.selectedCookingInstructions is Optional.Present) {
      writer.name("selectedCookingInstructions")
      SelectedCookingInstructionInput_InputAdapter.obj(false).nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.selectedCookingInstructions)
    }
    if (value.selectedFlightOptions is Optional.Present) {
      writer.name("selectedFlightOptions")
      SelectedFlightOptionsBuilderInput_InputAdapter.obj(false).nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.selectedFlightOptions)
    }
    // The two filter fields are single nested objects rather than lists, so their chain has no
    // list step.
    if (value.cartFilter is Optional.Present) {
      writer.name("cartFilter")
      CartFilterInput_InputAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters,
        value.cartFilter)
    }
    if (value.dealFilter is Optional.Present) {
      writer.name("dealFilter")
      DealFilterInput_InputAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters,
        value.dealFilter)
    }
  }
}
