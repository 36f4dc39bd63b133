/*
 * Defines the CampusBuildingDeliveryInfo GraphQL query for the Apollo runtime, keyed by two
 * required strings, siteId and buildingId. serializeVariables sends those two values through the
 * variables adapter, and ADAPTER reads the response into Data. Data's one nullable field holds the
 * building's address parts, delivery store id and coordinates, all as nullable strings. The
 * operation id, name, text and root field come from the companion object, so every instance shares
 * them and only the variables differ.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.CampusBuildingDeliveryInfoQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.CampusBuildingDeliveryInfoQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.CampusBuildingDeliveryInfoQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.Query

data class CampusBuildingDeliveryInfoQuery(
  val siteId: String,
  val buildingId: String
) : com.apollographql.apollo.api.Query<CampusBuildingDeliveryInfoQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Passes this instance so its siteId and buildingId fill the $siteId and $buildingId variables
    // declared in the document.
    CampusBuildingDeliveryInfoQuery_VariablesAdapter.serializeVariables(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = this,
        withDefaultValues = withDefaultValues
    )
  }

  override fun adapter(): Adapter<Data>  = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  data class Data(
    val campusBuildingDeliveryInfo: CampusBuildingDeliveryInfo?
  ) : com.apollographql.apollo.api.Query.Data

  data class CampusBuildingDeliveryInfo(
    val buildingId: String?,
    val siteId: String?,
    val city: String?,
    val region: String?,
    val streetAddress: String?,
    val postalCode: String?,
    val deliveryStoreId: String?,
    val latitude: String?,
    val longitude: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "a61693e90612290c6c69f653acd4a3d449f6bf73c1185e7de3452e9659d6c53d"

    const val OPERATION_NAME: String = "CampusBuildingDeliveryInfo"

    /**
     * A getter, so the text is rebuilt on each read; ${'$'} yields a literal dollar sign instead
     * of starting Kotlin string interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "query CampusBuildingDeliveryInfo(${'$'}siteId: String!, ${'$'}buildingId: String!) { campusBuildingDeliveryInfo(siteId: ${'$'}siteId, buildingId: ${'$'}buildingId) { buildingId siteId city region streetAddress postalCode deliveryStoreId latitude longitude } }"

    /**
     * Created once with the companion and reused by every instance; obj() wraps the Data adapter
     * for reading a JSON object.
     */
    val ADAPTER: Adapter<Data> = CampusBuildingDeliveryInfoQuery_ResponseAdapter.Data.obj()

    // root "data" field of type Query, with empty argument and directive lists
    val ROOT_FIELD: CompiledField = CompiledField.Builder(
      name = "data",
      type = Query.type
    )
    .selections(selections = CampusBuildingDeliveryInfoQuerySelections.__root)
    .build()
  }
}
