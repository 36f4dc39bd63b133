/*
 * Turns the legal-and-disclosure response into LegalAndDisclosureV2Query models and writes them
 * back as JSON. Data reads a required list, and LegalAndDisclosureV2 reads each entry, whose
 * title, content and position are all nullable. The list must be present, but an entry may lack
 * any or all of its fields. As in the other adapters, each RESPONSE_NAMES position is a branch
 * number in the when.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.LegalAndDisclosureV2Query

@Suppress(
  "RemoveRedundantQualifierName",
    "DEPRECATION"
)
object LegalAndDisclosureV2Query_ResponseAdapter {
  object Data : Adapter<LegalAndDisclosureV2Query.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LegalAndDisclosureV2Query.Data {
      var _legalAndDisclosureV2: List<LegalAndDisclosureV2Query.LegalAndDisclosureV2>? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list is required and goes to missingField if absent.
          0 -> _legalAndDisclosureV2 = LegalAndDisclosureV2.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return LegalAndDisclosureV2Query.Data(
        legalAndDisclosureV2 = _legalAndDisclosureV2 ?: missingField(reader, "legalAndDisclosureV2")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LegalAndDisclosureV2Query.Data) {
      writer.name("legalAndDisclosureV2")
      // The write uses the list adapter's toJson where the read uses its fromJson, mirroring the
      // apply-suggestion adapter.
      LegalAndDisclosureV2.obj().list().toJson(writer, customScalarAdapters, value.legalAndDisclosureV2)
    }

    val RESPONSE_NAMES: List<String> = listOf("legalAndDisclosureV2")
  }

  /**
   * Reads one list entry. list() calls it once per array element, and obj() opens and closes each
   * element's braces.
   */
  object LegalAndDisclosureV2 : Adapter<LegalAndDisclosureV2Query.LegalAndDisclosureV2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LegalAndDisclosureV2Query.LegalAndDisclosureV2 {
      var _title: String? = null
      var _content: String? = null
      var _position: Int? = null
      // The nullable adapters accept an explicit JSON null, and a key that never arrives leaves
      // its variable at null, so both cases end the same way. For an entry holding only title, the
      // result has a title with null content and position.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _content = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing title, content or position is passed on as null rather than sent to missingField.
      return LegalAndDisclosureV2Query.LegalAndDisclosureV2(
        title = _title,
        content = _content,
        position = _position
      )
    }

    /**
     * Writes all three keys even when their values are null, so an entry read with a missing key
     * goes back out with that key set to null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LegalAndDisclosureV2Query.LegalAndDisclosureV2) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("content")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.content)
      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
    }

    /**
     * Positions 0, 1 and 2 match the branches for title, content and position.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "content", "position")
  }
}
