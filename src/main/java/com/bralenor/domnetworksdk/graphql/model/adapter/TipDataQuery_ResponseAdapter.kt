package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.a
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.json.f
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.o
import com.bralenor.domnetworksdk.graphql.model.TipDataQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.TipDataFragmentImpl_ResponseAdapter
import com.facebook.appevents.ml.h

object TipDataQuery_ResponseAdapter {
  object Data : a<TipDataQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("tipData")

    override fun fromJson(reader: f, customScalarAdapters: o):
        TipDataQuery.Data {
      var _tipData: TipDataQuery.TipData? = null
      while (true) {
        when (reader.A0(RESPONSE_NAMES)) {
          // The flag here is true, while the other adapters in these files pass false for their
          // nested objects.
          0 -> _tipData = c.b(c.c(TipData, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TipDataQuery.Data(
        tipData = _tipData
      )
    }

    override fun toJson(
      writer: g,
      customScalarAdapters: o,
      value: TipDataQuery.Data
    ) {
      writer.R("tipData")
      c.b(c.c(TipData, true)).toJson(writer, customScalarAdapters, value.tipData)
    }
  }

  object TipData : a<TipDataQuery.TipData> {
    /**
     * Only __typename is named here; the remaining fields are read by the fragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: f, customScalarAdapters: o):
        TipDataQuery.TipData {
      var __typename: String? = null
      while (true) {
        when (reader.A0(RESPONSE_NAMES)) {
          0 -> __typename = c.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter can read the same object again
      reader.Q()
      // Must run after the rewind, because the loop above already moved the reader past the
      // object's fields.
      val tipDataFragment = TipDataFragmentImpl_ResponseAdapter.TipDataFragment.fromJson(reader, customScalarAdapters)
      return TipDataQuery.TipData(
        __typename = __typename ?: h.z(reader, "__typename"),
        tipDataFragment = tipDataFragment
      )
    }

    override fun toJson(
      writer: g,
      customScalarAdapters: o,
      value: TipDataQuery.TipData
    ) {
      writer.R("__typename")
      c.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields after __typename, so both end up in the same JSON object.
      TipDataFragmentImpl_ResponseAdapter.TipDataFragment.toJson(writer, customScalarAdapters,
          value.tipDataFragment)
    }
  }
}
