/*
 * Writes the variables of OtcMaskedPhoneQuery: email always, and recaptcha only when present.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.optional
import com.bralenor.domnetworksdk.graphql.model.OtcMaskedPhoneQuery

internal object OtcMaskedPhoneQuery_VariablesAdapter {

  @Suppress("UNCHECKED_CAST")
  fun serializeVariables(
    writer: JsonWriter,
    `value`: OtcMaskedPhoneQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("email")
    // StringAdapter takes a non-null value, so email is always sent.
    StringAdapter.toJson(writer, customScalarAdapters, value.email)

    // Absent leaves recaptcha out; Present(null) sends "recaptcha": null. The cast relies on this
    // check.
    if (value.recaptcha is Optional.Present) {
       writer.name("recaptcha")
       NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.recaptcha as Optional.Present<String?>)

    }
  }
}
