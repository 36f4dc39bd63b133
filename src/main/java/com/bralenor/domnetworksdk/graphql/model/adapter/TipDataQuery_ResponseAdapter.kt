/*
 * Converts the tipData query's JSON response to and from Kotlin objects, reading each tip object
 * twice: once for its __typename and once through TipDataFragmentImpl_ResponseAdapter for the
 * fragment's fields. Data passes the object through obj(true), which buffers it so that TipData
 * can rewind the reader between the two reads. The typename is required, while tipData itself may
 * be null.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.TipDataQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.TipDataFragmentImpl_ResponseAdapter

object TipDataQuery_ResponseAdapter {
  object Data : Adapter<TipDataQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("tipData")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TipDataQuery.Data {
      var _tipData: TipDataQuery.TipData? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true argument buffers the object, and the reader.rewind() in TipData.fromJson
          // depends on that buffering.
          0 -> _tipData = TipData.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TipDataQuery.Data(
        tipData = _tipData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TipDataQuery.Data
    ) {
      writer.name("tipData")
      TipData.obj(true).nullable().toJson(writer, customScalarAdapters, value.tipData)
    }
  }

  object TipData : Adapter<TipDataQuery.TipData> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TipDataQuery.TipData {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter can read the same object again
      reader.rewind()
      // The fragment adapter reads the whole object again from its start, including __typename, so
      // the wrapper and the fragment are built from the same fields.
      val tipDataFragment = TipDataFragmentImpl_ResponseAdapter.TipDataFragment.fromJson(reader, customScalarAdapters)
      // missingField is checked only after the fragment has been parsed, so an error raised inside
      // the fragment adapter comes before a missing __typename is reported.
      return TipDataQuery.TipData(
        __typename = __typename ?: missingField(reader, "__typename"),
        tipDataFragment = tipDataFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TipDataQuery.TipData
    ) {
      // __typename is written first, and then the fragment adapter writes its own fields into the
      // same JSON object, so the output is one flat object rather than a nested one.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TipDataFragmentImpl_ResponseAdapter.TipDataFragment.toJson(writer, customScalarAdapters,
          value.tipDataFragment)
    }
  }
}
