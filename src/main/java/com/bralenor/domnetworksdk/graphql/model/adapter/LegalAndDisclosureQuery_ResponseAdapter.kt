/*
 * Converts the legalAndDisclosure query's JSON response to and from Kotlin objects. Data reads the
 * top-level object and hands each list element to the LegalAndDisclosure adapter through
 * obj().list(), so parsing runs from the outer object down into every entry. The list itself must
 * be present, while each entry's title, content and position may be null or absent. toJson follows
 * the same path and writes every field name even when its value is null.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.LegalAndDisclosureQuery

object LegalAndDisclosureQuery_ResponseAdapter {
  object Data : Adapter<LegalAndDisclosureQuery.Data> {
    /**
     * Names are matched by position: index 0 in this list is the case 0 branch below, so
     * reordering the list means reordering the when arms too.
     */
    val RESPONSE_NAMES: List<String> = listOf("legalAndDisclosure")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LegalAndDisclosureQuery.Data {
      var _legalAndDisclosure: List<LegalAndDisclosureQuery.LegalAndDisclosure>? = null
      // Each pass reads one listed field, and any result other than a listed index ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() parses each element with LegalAndDisclosure.fromJson and list() collects them,
          // so [{"title":"A"},{"position":3}] yields two entries: the first has null content and
          // position, the second has only position 3.
          0 -> _legalAndDisclosure = LegalAndDisclosure.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response that never produced the field falls back to missingField with the reader and field name
      // rather than building Data with null.
      return LegalAndDisclosureQuery.Data(
        legalAndDisclosure = _legalAndDisclosure ?: missingField(reader, "legalAndDisclosure")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LegalAndDisclosureQuery.Data
    ) {
      writer.name("legalAndDisclosure")
      LegalAndDisclosure.obj().list().toJson(writer, customScalarAdapters, value.legalAndDisclosure)
    }
  }

  object LegalAndDisclosure : Adapter<LegalAndDisclosureQuery.LegalAndDisclosure> {
    val RESPONSE_NAMES: List<String> = listOf("title", "content", "position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LegalAndDisclosureQuery.LegalAndDisclosure {
      var _title: String? = null
      var _content: String? = null
      var _position: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _content = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no missingField check here, so an element such as {} becomes an entry whose three
      // properties are all null.
      return LegalAndDisclosureQuery.LegalAndDisclosure(
        title = _title,
        content = _content,
        position = _position
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LegalAndDisclosureQuery.LegalAndDisclosure
    ) {
      // Names are always written in the order title, content, position, with explicit nulls for
      // unset values.
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("content")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.content)
      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }
}
