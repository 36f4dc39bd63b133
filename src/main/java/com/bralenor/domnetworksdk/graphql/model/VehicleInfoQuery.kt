/*
 * Defines the VehicleInfo GraphQL query, which takes no variables and fetches vehicle options.
 * Data holds a nullable VehicleOptions, which carries the __typename and the fields read through
 * vehicleOptionFragment. The query holds no state, so its equality and hash depend only on its
 * class.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.VehicleInfoQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.VehicleOptionFragment
import com.bralenor.domnetworksdk.graphql.model.selections.VehicleInfoQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.Query

class VehicleInfoQuery : com.apollographql.apollo.api.Query<VehicleInfoQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.bralenor.domnetworksdk.graphql.model.type.Query.type).selections(VehicleInfoQuerySelections.__root).build()

  override fun adapter(): Adapter<Data> = VehicleInfoQuery_ResponseAdapter.Data.obj(false)

  /**
   * The document declares no variables, so nothing is written to the writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
  }

  /**
   * With no properties, any two instances count as equal, and hashCode uses the class hash so
   * equal instances share it.
   */
  override fun equals(other: Any?): Boolean = other != null && this::class == other::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val vehicleOptions: VehicleOptions?,
  ) : com.apollographql.apollo.api.Query.Data

  /**
   * The response adapter fills __typename and vehicleOptionFragment from the same JSON object,
   * because the document spreads the fragment inside vehicleOptions.
   */
  data class VehicleOptions(
    val __typename: String,
    val vehicleOptionFragment: VehicleOptionFragment,
  )

  companion object {
    /**
     * The string holds both the operation and the vehicleOptionFragment definition, because a
     * fragment spread needs its definition in the same document.
     */
    val OPERATION_DOCUMENT: String
      get() = "query VehicleInfo { vehicleOptions { __typename ...vehicleOptionFragment } }  fragment vehicleOptionFragment on VehicleOptions { makes { id make } colors preferredLocations }"

    const val OPERATION_ID: String = "762b46ed86e1e953b09b18edbae0316f17feba63d98779d45d49b5c60e2fd9a8"

    const val OPERATION_NAME: String = "VehicleInfo"
  }
}
