/*
 * Models the CampusSites query, which lists campus sites for one numeric region id.
 * serializeVariables writes regionId as the required Int variable. adapter() reads the reply into
 * a nullable list of CampusSite items.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.CampusSitesQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.CampusSitesQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.CampusSitesQuerySelections

/**
 * regionId is a Kotlin Int matching the Int! variable, so the value is limited to the 32-bit
 * signed range that GraphQL Int allows.
 */
public data class CampusSitesQuery(
  public val regionId: Int,
) : Query<CampusSitesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    CampusSitesQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CampusSitesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = CampusSitesQuerySelections.__root)
  .build()

  /**
   * Both the list and each entry are nullable. A null list and a list with null holes both have to
   * be told apart from an empty list.
   */
  public data class Data(
    public val campusSites: List<CampusSite?>?,
  ) : Query.Data

  /**
   * Every field is nullable, including id and regionId, so a site can come back without either of
   * them.
   */
  public data class CampusSite(
    public val id: Int?,
    public val regionId: Int?,
    public val name: String?,
    public val commonName: String?,
    public val locationType: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "7111013f4cc6e4069f1f7c060a1cfadf768461348539cd1c983a6201d2ee9f6e"

    public val OPERATION_DOCUMENT: String
      get() = "query CampusSites(${'$'}regionId: Int!) { campusSites(regionId: ${'$'}regionId) { id regionId name commonName locationType } }"

    public const val OPERATION_NAME: String = "CampusSites"
  }
}
