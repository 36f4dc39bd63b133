package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.a
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.json.f
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.o
import com.bralenor.domnetworksdk.graphql.model.LegalAndDisclosureQuery
import com.facebook.appevents.ml.h

/**
 * Response adapters for the legal and disclosure query, one object per selection level.
 */
object LegalAndDisclosureQuery_ResponseAdapter {
  object Data : a<LegalAndDisclosureQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("legalAndDisclosure")

    override fun fromJson(reader: f, customScalarAdapters: o):
        LegalAndDisclosureQuery.Data {
      var _legalAndDisclosure: List<LegalAndDisclosureQuery.LegalAndDisclosure?>? = null
      while (true) {
        // Each index is a position in RESPONSE_NAMES, so reordering that list changes which branch
        // fills which field; any other result ends the loop.
        when (reader.A0(RESPONSE_NAMES)) {
          // The list adapter is built around the LegalAndDisclosure object adapter below, so
          // element parsing follows that object's field order.
          0 -> _legalAndDisclosure = c.a(c.b(c.c(LegalAndDisclosure, false))).a(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response that never produced the field falls back to h.z with the reader and field name
      // rather than building Data with null.
      return LegalAndDisclosureQuery.Data(
        legalAndDisclosure = _legalAndDisclosure ?: h.z(reader, "legalAndDisclosure")
      )
    }

    override fun toJson(
      writer: g,
      customScalarAdapters: o,
      value: LegalAndDisclosureQuery.Data
    ) {
      writer.R("legalAndDisclosure")
      // Writes through the same adapter chain that fromJson reads with, so the list round-trips in
      // one shape.
      c.a(c.b(c.c(LegalAndDisclosure, false))).c(writer, customScalarAdapters, value.legalAndDisclosure)
    }
  }

  object LegalAndDisclosure : a<LegalAndDisclosureQuery.LegalAndDisclosure> {
    /**
     * Indexes 0, 1 and 2 in fromJson map to title, content and position in this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "content", "position")

    override fun fromJson(reader: f, customScalarAdapters: o):
        LegalAndDisclosureQuery.LegalAndDisclosure {
      var _title: String? = null
      var _content: String? = null
      var _position: Int? = null
      while (true) {
        when (reader.A0(RESPONSE_NAMES)) {
          0 -> _title = c.f.fromJson(reader, customScalarAdapters)
          1 -> _content = c.f.fromJson(reader, customScalarAdapters)
          2 -> _position = c.h.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields may stay null when absent, unlike legalAndDisclosure in Data, which has a
      // fallback.
      return LegalAndDisclosureQuery.LegalAndDisclosure(
        title = _title,
        content = _content,
        position = _position
      )
    }

    override fun toJson(
      writer: g,
      customScalarAdapters: o,
      value: LegalAndDisclosureQuery.LegalAndDisclosure
    ) {
      writer.R("title")
      c.f.toJson(writer, customScalarAdapters, value.title)
      writer.R("content")
      c.f.toJson(writer, customScalarAdapters, value.content)
      writer.R("position")
      c.h.toJson(writer, customScalarAdapters, value.position)
    }
  }
}
