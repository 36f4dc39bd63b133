package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.a
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.json.f
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.o
import com.bralenor.domnetworksdk.graphql.model.LegalAndDisclosureV2Query

@Suppress(
  "RemoveRedundantQualifierName",
    "DEPRECATION"
)
object LegalAndDisclosureV2Query_ResponseAdapter {
  object Data : a<LegalAndDisclosureV2Query.Data> {
    override fun fromJson(reader: f, customScalarAdapters: o): LegalAndDisclosureV2Query.Data {
      var _legalAndDisclosureV2: List<LegalAndDisclosureV2Query.LegalAndDisclosureV2?>? = null
      loop@while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          // Each list element is wrapped in c.b, matching the nullable element type, while the
          // list itself is required and goes to E if absent.
          0 -> _legalAndDisclosureV2 = c.a(c.b(c.c(LegalAndDisclosureV2, false))).a(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return LegalAndDisclosureV2Query.Data(
        legalAndDisclosureV2 = _legalAndDisclosureV2 ?: lib.android.paypal.com.magnessdk.filesystem.a.E(reader, "legalAndDisclosureV2")
      )
    }

    override fun toJson(writer: g, customScalarAdapters: o, value: LegalAndDisclosureV2Query.Data) {
      writer.L("legalAndDisclosureV2")
      // The write uses list member c where the read uses member a, mirroring the apply-suggestion
      // adapter.
      c.a(c.b(c.c(LegalAndDisclosureV2, false))).c(writer, customScalarAdapters, value.legalAndDisclosureV2)
    }

    val RESPONSE_NAMES: List<String> = listOf("legalAndDisclosureV2")
  }

  object LegalAndDisclosureV2 : a<LegalAndDisclosureV2Query.LegalAndDisclosureV2> {
    override fun fromJson(reader: f, customScalarAdapters: o): LegalAndDisclosureV2Query.LegalAndDisclosureV2 {
      // None of these three fields has an elvis, so any of them may be null in the result.
      var _title: String? = null
      var _content: String? = null
      var _position: Int? = null
      loop@while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> _title = c.i.fromJson(reader, customScalarAdapters)
          1 -> _content = c.i.fromJson(reader, customScalarAdapters)
          2 -> _position = c.k.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing title, content or position is passed on as null rather than sent to E.
      return LegalAndDisclosureV2Query.LegalAndDisclosureV2(
        title = _title,
        content = _content,
        position = _position
      )
    }

    override fun toJson(writer: g, customScalarAdapters: o, value: LegalAndDisclosureV2Query.LegalAndDisclosureV2) {
      writer.L("title")
      c.i.toJson(writer, customScalarAdapters, value.title)
      writer.L("content")
      c.i.toJson(writer, customScalarAdapters, value.content)
      writer.L("position")
      c.k.toJson(writer, customScalarAdapters, value.position)
    }

    /**
     * The order of title, content and position fixes the indices 0 to 2 used in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "content", "position")
  }
}
