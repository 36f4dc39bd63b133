/*
 * Converts the vehicle-info query response between JSON and VehicleInfoQuery.Data. Data handles
 * the top-level "vehicleOptions" key and passes the nested object to VehicleOptions through
 * obj(true).nullable(), so a null or absent value becomes null. VehicleOptions reads "__typename",
 * rewinds, and lets the VehicleOptionFragment adapter parse the same object again, so both results
 * come from one JSON object.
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
import com.bralenor.domnetworksdk.graphql.model.VehicleInfoQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.VehicleOptionFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.VehicleOptionFragmentImpl_ResponseAdapter

@Suppress("Annotator")
object VehicleInfoQuery_ResponseAdapter {
  @Suppress("Annotator")
  object Data : Adapter<VehicleInfoQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("vehicleOptions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VehicleInfoQuery.Data {
      var _vehicleOptions_Data_VehicleOptions: VehicleInfoQuery.VehicleOptions? = null
      // With a single response name, index 0 is the only match and any other result ends the loop;
      // a repeated key overwrites the earlier value.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // obj(true) buffers the nested object, which is what allows the rewind inside
        // VehicleOptions.fromJson.
        _vehicleOptions_Data_VehicleOptions = VehicleOptions.obj(true).nullable().fromJson(reader, customScalarAdapters)
      }
      return VehicleInfoQuery.Data(
        _vehicleOptions_Data_VehicleOptions
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VehicleInfoQuery.Data)
        {
      writer.name("vehicleOptions")
      VehicleOptions.obj(true).nullable().toJson(writer, customScalarAdapters, value.vehicleOptions)
    }
  }

  object VehicleOptions : Adapter<VehicleInfoQuery.VehicleOptions> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VehicleInfoQuery.VehicleOptions {
      var _typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        _typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The fragment is read again from the start of the same object
      reader.rewind()
      val _vehicleOptionFragment: VehicleOptionFragment =
          VehicleOptionFragmentImpl_ResponseAdapter.VehicleOptionFragment.fromJson(reader, customScalarAdapters)
      // missingField throws, so a response without __typename fails only after the fragment has
      // already been parsed, and the !! below only runs with a value.
      if (_typename == null) {
        missingField(reader, "__typename")
      }
      return VehicleInfoQuery.VehicleOptions(
        _typename!!,
        _vehicleOptionFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: VehicleInfoQuery.VehicleOptions) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object as __typename, with no object boundaries of
      // their own.
      VehicleOptionFragmentImpl_ResponseAdapter.VehicleOptionFragment.toJson(writer, customScalarAdapters,
          value.vehicleOptionFragment)
    }
  }
}
