/*
 * Converts between the JSON response of OtcMaskedPhoneQuery and its Data, which holds the single
 * string getOtcMaskedPhone. The value is required on reading and always written on writing.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.bralenor.domnetworksdk.graphql.model.OtcMaskedPhoneQuery

internal object OtcMaskedPhoneQuery_ResponseAdapter {

  @Suppress("UNCHECKED_CAST")
  object Data : Adapter<OtcMaskedPhoneQuery.Data> {
    val RESPONSE_NAMES = listOf("getOtcMaskedPhone")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OtcMaskedPhoneQuery.Data {
      // Stays null only when the key is absent, since StringAdapter reads a non-null string when
      // the key is present.
      var _getOtcMaskedPhone: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getOtcMaskedPhone = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing, so a response without getOtcMaskedPhone throws here instead
      // of building Data.
      return OtcMaskedPhoneQuery.Data(
        _getOtcMaskedPhone ?: missingField(reader, "getOtcMaskedPhone")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OtcMaskedPhoneQuery.Data
    ) {

      // The value is non-null, so it is always written as a JSON string.
      writer.name("getOtcMaskedPhone")
      StringAdapter.toJson(writer, customScalarAdapters, value.getOtcMaskedPhone)
    }

  }
}
