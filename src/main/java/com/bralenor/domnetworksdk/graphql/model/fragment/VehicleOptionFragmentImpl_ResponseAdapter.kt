/*
 * Converts the vehicle option fragment and its nested makes between JSON and
 * VehicleOptionFragment. The outer adapter hands each element of the makes array to the Make
 * adapter through obj(), which frames every element as its own JSON object. Colors and preferred
 * locations are read element by element with the nullable string adapter. Every field on both
 * levels is optional, so keys that never appear simply stay null.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object VehicleOptionFragmentImpl_ResponseAdapter {

  object VehicleOptionFragment : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.VehicleOptionFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.bralenor.domnetworksdk.graphql.model.fragment.VehicleOptionFragment {
      var makes: List<com.bralenor.domnetworksdk.graphql.model.fragment.VehicleOptionFragment.Make>? = null
      var colors: List<String?>? = null
      var preferredLocations: List<String?>? = null
      // No field is checked after the loop, so an absent key and an explicit JSON null both leave
      // the property null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() accepts a null array and list() reads each element with the Make adapter,
          // so [{"id":"a","make":null}] yields one Make with id "a" and make null.
          0 -> makes = Make.obj().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> colors = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          2 -> preferredLocations = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.bralenor.domnetworksdk.graphql.model.fragment.VehicleOptionFragment(
              makes = makes,
              colors = colors,
              preferredLocations = preferredLocations
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.bralenor.domnetworksdk.graphql.model.fragment.VehicleOptionFragment) {
      writer.name("makes")
      // A null property is written as a JSON null value rather than left out, because its name is
      // always written before the value.
      Make.obj().list().nullable().toJson(writer, customScalarAdapters, value.makes)
      writer.name("colors")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.colors)
      writer.name("preferredLocations")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.preferredLocations)
    }

    /**
     * Positions must stay aligned with the when branches in fromJson: 0 makes, 1 colors, 2
     * preferredLocations.
     */
    val RESPONSE_NAMES = listOf("makes", "colors", "preferredLocations")
  }

  object Make : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.VehicleOptionFragment.Make> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.bralenor.domnetworksdk.graphql.model.fragment.VehicleOptionFragment.Make {
      var id: String? = null
      var make: String? = null
      while (true) {
        // Only id and make are matched; any other result ends the loop, and both values are passed
        // on, possibly null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> make = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.bralenor.domnetworksdk.graphql.model.fragment.VehicleOptionFragment.Make(
              id = id,
              make = make
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.bralenor.domnetworksdk.graphql.model.fragment.VehicleOptionFragment.Make) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("make")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.make)
    }

    val RESPONSE_NAMES = listOf("id", "make")
  }
}
