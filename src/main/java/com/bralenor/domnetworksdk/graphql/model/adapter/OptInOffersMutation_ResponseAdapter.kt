/*
 * Converts the opt-in offers mutation's JSON response into OptInOffersMutation's nested Data,
 * OptInOffers and Status classes, and writes those classes back out as JSON. Parsing flows
 * downward: Data reads its single optInOffers field through OptInOffers, and OptInOffers reads its
 * status field through Status. Each nested object is reached through obj(), so each adapter below
 * handles only the fields inside its object. Enum fields are handed to
 * OptInOffersType_ResponseAdapter and OptInStatus_ResponseAdapter. Every property is nullable, so
 * a key that is absent or JSON null leaves its property null.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.OptInOffersMutation
import com.bralenor.domnetworksdk.graphql.model.type.OptInOffersType
import com.bralenor.domnetworksdk.graphql.model.type.OptInStatus
import com.bralenor.domnetworksdk.graphql.model.type.adapter.OptInOffersType_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.type.adapter.OptInStatus_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "unused", "USELESS_CAST")
object OptInOffersMutation_ResponseAdapter {
  object Data : Adapter<OptInOffersMutation.Data> {
    /**
     * Position in this list is the index that selectName returns, and the when branches in
     * fromJson depend on it. Reordering or inserting a name here must be matched by renumbering
     * those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("optInOffers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OptInOffersMutation.Data {
      var _optInOffers: OptInOffersMutation.OptInOffers? = null
      // Reads the object's fields in whatever order the JSON gives them. A selectName result with
      // no matching branch, meaning any index outside this list, ends the loop. A field that never
      // appears keeps its initial null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _optInOffers = OptInOffers.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return OptInOffersMutation.Data(
        optInOffers = _optInOffers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OptInOffersMutation.Data,
    ) {
      // The name is written before the value. The nullable() wrapper writes an explicit JSON null
      // when optInOffers is null, rather than leaving the key out.
      writer.name("optInOffers")
      OptInOffers.obj().nullable().toJson(writer, customScalarAdapters,
          value.optInOffers)
    }
  }

  object OptInOffers : Adapter<OptInOffersMutation.OptInOffers> {
    /**
     * Indices 0 to 3 map to type, email, smsPhone and status. For example, a smsPhone key makes
     * selectName return 2, which fills _smsPhone.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "email", "smsPhone", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OptInOffersMutation.OptInOffers {
      var _type: OptInOffersType? = null
      var _email: String? = null
      var _smsPhone: String? = null
      var _status: OptInOffersMutation.Status? = null
      // If a key repeats, the later value overwrites the earlier one, because each branch only
      // reassigns its variable.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = OptInOffersType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _smsPhone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _status = Status.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return OptInOffersMutation.OptInOffers(
        type = _type,
        email = _email,
        smsPhone = _smsPhone,
        status = _status
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OptInOffersMutation.OptInOffers,
    ) {
      // Writes the four fields in the same order as RESPONSE_NAMES, so a value written here and
      // read back by fromJson fills the same properties.
      writer.name("type")
      OptInOffersType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.type)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("smsPhone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.smsPhone)
      writer.name("status")
      Status.obj().nullable().toJson(writer, customScalarAdapters,
          value.status)
    }
  }

  object Status : Adapter<OptInOffersMutation.Status> {
    /**
     * email and sms each hold an OptInStatus value and share one adapter. Index 0 is email and
     * index 1 is sms.
     */
    val RESPONSE_NAMES: List<String> = listOf("email", "sms")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OptInOffersMutation.Status {
      var _email: OptInStatus? = null
      var _sms: OptInStatus? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _email = OptInStatus_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _sms = OptInStatus_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return OptInOffersMutation.Status(
        email = _email,
        sms = _sms
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OptInOffersMutation.Status,
    ) {
      writer.name("email")
      OptInStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.email)
      writer.name("sms")
      OptInStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.sms)
    }
  }
}
