/*
 * Writes the SaveAddressMutation variables: the addressInput object every time, then recaptcha
 * only when the caller set it.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.SaveAddressMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.CustomerAddressInput_InputAdapter

@Suppress("DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "CanBeVal", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "unused")
object SaveAddressMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: SaveAddressMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: kotlin.Boolean,
  ) {
    writer.name("addressInput")
    // obj(false) writes addressInput inside its own JSON object, without buffering, using the
    // customer-address input adapter.
    CustomerAddressInput_InputAdapter.obj(false).toJson(writer, customScalarAdapters, value.addressInput)

    // No default branch exists, so an unset recaptcha is omitted even when withDefaultValues is
    // true; a Present null writes JSON null.
    if (value.recaptcha is Optional.Present) {
      writer.name("recaptcha")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.recaptcha)
    }
  }
}
