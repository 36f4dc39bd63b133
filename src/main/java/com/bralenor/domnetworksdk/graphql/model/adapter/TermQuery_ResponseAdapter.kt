package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.a
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.json.f
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.o
import com.bralenor.domnetworksdk.graphql.model.TermQuery
import com.facebook.appevents.ml.h

object TermQuery_ResponseAdapter {
  object Data : a<TermQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("term")

    override fun fromJson(reader: f, customScalarAdapters: o):
        TermQuery.Data {
      var _term: TermQuery.Term? = null
      while (true) {
        when (reader.A0(RESPONSE_NAMES)) {
          // Unlike Data in the legal query, no fallback is applied, so term stays null when the
          // field is missing.
          0 -> _term = c.b(c.c(Term, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TermQuery.Data(
        term = _term
      )
    }

    override fun toJson(
      writer: g,
      customScalarAdapters: o,
      value: TermQuery.Data
    ) {
      writer.R("term")
      c.b(c.c(Term, false)).toJson(writer, customScalarAdapters, value.term)
    }
  }

  /**
   * Adapter for a single term, whose only selected field is content.
   */
  object Term : a<TermQuery.Term> {
    val RESPONSE_NAMES: List<String> = listOf("content")

    override fun fromJson(reader: f, customScalarAdapters: o):
        TermQuery.Term {
      var _content: String? = null
      while (true) {
        when (reader.A0(RESPONSE_NAMES)) {
          // This reads content with c.a, while the legal query reads its strings with c.f.
          0 -> _content = c.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing content goes to h.z with the field name instead of constructing Term with null.
      return TermQuery.Term(
        content = _content ?: h.z(reader, "content")
      )
    }

    override fun toJson(
      writer: g,
      customScalarAdapters: o,
      value: TermQuery.Term
    ) {
      writer.R("content")
      c.a.toJson(writer, customScalarAdapters, value.content)
    }
  }
}
