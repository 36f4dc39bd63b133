/*
 * Defines the CampusBuildingsBySite GraphQL query for the Apollo runtime, taking one required
 * siteId. serializeVariables writes that value through the variables adapter, and ADAPTER reads
 * the response into Data, a nullable list of nullable entries, each with an optional id and name.
 * The operation id, name, text and root field are companion values shared by all instances.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.CampusBuildingsBySiteQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.CampusBuildingsBySiteQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.CampusBuildingsBySiteQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.Query

data class CampusBuildingsBySiteQuery(
  val siteId: String
) : com.apollographql.apollo.api.Query<CampusBuildingsBySiteQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    CampusBuildingsBySiteQuery_VariablesAdapter.serializeVariables(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = this,
        withDefaultValues = withDefaultValues
    )
  }

  override fun adapter(): Adapter<Data>  = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * The list and each of its elements can be null, so readers must handle both a missing list and
   * null entries.
   */
  data class Data(
    val campusBuildingsBySite: List<CampusBuildingsBySite?>?
  ) : com.apollographql.apollo.api.Query.Data

  data class CampusBuildingsBySite(
    val id: String?,
    val name: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "c9726b42a4c47489666c75dcc4546754112b1880adcee5c5945b639c1df42759"

    const val OPERATION_NAME: String = "CampusBuildingsBySite"

    /**
     * Rebuilt on every read; ${'$'} puts a literal dollar sign in the text so $siteId is not
     * interpolated by Kotlin.
     */
    val OPERATION_DOCUMENT: String
      get() = "query CampusBuildingsBySite(${'$'}siteId: String!) { campusBuildingsBySite(siteId: ${'$'}siteId) { id name } }"

    /**
     * Created once and shared by every instance of this query.
     */
    val ADAPTER: Adapter<Data> = CampusBuildingsBySiteQuery_ResponseAdapter.Data.obj()

    // root "data" field of type Query, with empty argument and directive lists
    val ROOT_FIELD: CompiledField = CompiledField.Builder(
      name = "data",
      type = Query.type
    )
    .selections(selections = CampusBuildingsBySiteQuerySelections.__root)
    .build()
  }
}
