/*
 * Maps the JSON response of TermV2Query to its Data and back. Data holds an optional termV2
 * object, and TermV2 holds its required content string. Each fromJson reads names through
 * selectName into locals and returns when selectName stops reporting a known name. toJson writes
 * the same keys in order.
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
import com.bralenor.domnetworksdk.graphql.model.TermV2Query

object TermV2Query_ResponseAdapter {

  object Data : Adapter<TermV2Query.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "termV2"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TermV2Query.Data {
      var termV2: TermV2Query.TermV2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent termV2 gives a null termV2, but an object that is present without
          // content fails in TermV2.fromJson instead of becoming null.
          0 -> termV2 = TermV2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> return TermV2Query.Data(
              termV2 = termV2
          )
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TermV2Query.Data) {
      writer.name("termV2")
      TermV2.obj().nullable().toJson(writer, customScalarAdapters, value.termV2)
    }
  }

  object TermV2 : Adapter<TermV2Query.TermV2> {
    val RESPONSE_NAMES: List<String> = listOf(
        "content"
    )

    /**
     * For example, {"content":"abc"} yields content "abc", while {} and {"content":null} both
     * raise an error: the first from missingField and the second from StringAdapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TermV2Query.TermV2 {
      var content: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> content = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> return TermV2Query.TermV2(
              content = content ?: missingField(reader, "content")
          )
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TermV2Query.TermV2) {
      writer.name("content")
      StringAdapter.toJson(writer, customScalarAdapters, value.content)
    }
  }
}
