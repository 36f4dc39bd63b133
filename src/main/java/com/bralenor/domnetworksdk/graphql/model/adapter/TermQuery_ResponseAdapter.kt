/*
 * Converts the term query's JSON response to and from Kotlin objects, with Data handing the
 * optional term object to the Term adapter. A null or absent term yields Data with term set to
 * null. Once a term object is present, its content has to be a string.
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
import com.bralenor.domnetworksdk.graphql.model.TermQuery

object TermQuery_ResponseAdapter {
  object Data : Adapter<TermQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("term")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TermQuery.Data {
      var _term: TermQuery.Term? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() returns null for a JSON null before Term.fromJson runs, so {"term": null}
          // gives Data(term = null) instead of an error.
          0 -> _term = Term.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Leaving the loop without seeing term also leaves null here, so an absent term and a null
      // term produce the same Data.
      return TermQuery.Data(
        term = _term
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TermQuery.Data
    ) {
      writer.name("term")
      // A null term is written as an explicit JSON null under the term key rather than being
      // omitted.
      Term.obj().nullable().toJson(writer, customScalarAdapters, value.term)
    }
  }

  object Term : Adapter<TermQuery.Term> {
    /**
     * Index 0 of this list is the content branch below.
     */
    val RESPONSE_NAMES: List<String> = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TermQuery.Term {
      var _content: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This reads content with StringAdapter, while the legal query reads its strings with NullableStringAdapter.
          0 -> _content = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing content goes to missingField with the field name instead of constructing Term with null.
      return TermQuery.Term(
        content = _content ?: missingField(reader, "content")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TermQuery.Term
    ) {
      writer.name("content")
      StringAdapter.toJson(writer, customScalarAdapters, value.content)
    }
  }
}
