/*
 * Converts StJudeDonationTrackerFragment to and from JSON. Every field is nullable, so reading
 * never fails on a missing key, and any field it does not see stays null. Writing always emits all
 * four keys. A response lacking footer therefore reads in as footer = null and writes out as
 * "footer": null.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads and writes the StJudeDonationTrackerFragment model as JSON.
 */
object StJudeDonationTrackerFragmentImpl_ResponseAdapter {
  object StJudeDonationTrackerFragment :
      Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.StJudeDonationTrackerFragment> {
    /**
     * Positions 0 to 3 are the when branches in fromJson, so keep the two in step when adding or
     * reordering fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
            "title",
            "status",
            "percentRaised",
            "footer"
            )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.bralenor.domnetworksdk.graphql.model.fragment.StJudeDonationTrackerFragment {
      var title: String? = null
      var status: String? = null
      var percentRaised: Double? = null
      var footer: String? = null
      // Each branch overwrites its variable, so if a key appears twice the later value wins. A
      // whole-number percentRaised such as 42 is read as 42.0.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> percentRaised = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> footer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.bralenor.domnetworksdk.graphql.model.fragment.StJudeDonationTrackerFragment(
        title = title,
        status = status,
        percentRaised = percentRaised,
        footer = footer
      )
    }

    /**
     * No object is opened here, so the four name and value pairs are written into whatever object
     * the writer is currently in.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.bralenor.domnetworksdk.graphql.model.fragment.StJudeDonationTrackerFragment,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("percentRaised")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters,
          value.percentRaised)
      writer.name("footer")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.footer)
    }
  }
}
