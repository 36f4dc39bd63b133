/*
 * Defines a GraphQL query that fetches the campus sites of one region as id and name pairs. Apollo
 * reads the operation text, id, name and root field from the companion constants, which all
 * instances share. The query's variables are written by the variables adapter, and responses are
 * parsed by the response adapter into Data.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.CampusSitesByRegionQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.CampusSitesByRegionQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.CampusSitesByRegionQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.Query

data class CampusSitesByRegionQuery(
    val regionId: kotlin.String
) : com.apollographql.apollo.api.Query<CampusSitesByRegionQuery.Data> {
    /**
     * Both the list and its elements are nullable, so a null list, a null entry and an empty list
     * stay distinct.
     */
    data class Data(
        val campusSitesByRegion: List<CampusSitesByRegion?>?
    ) : com.apollographql.apollo.api.Query.Data

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Passes this instance and the withDefaultValues flag unchanged to the generated variables
        // adapter.
        CampusSitesByRegionQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    companion object {
        const val OPERATION_ID: String =
                "2ac9d020a7dc2f01f21235194067180cf73f822582fa361d6e1f89f85b51c78f"

        const val OPERATION_NAME: String = "CampusSitesByRegion"

        /**
         * The ${'$'} escapes produce a literal dollar sign for the GraphQL variable.
         */
        val OPERATION_DOCUMENT: String
            get() =
                    "query CampusSitesByRegion(${'$'}regionId: String!) { campusSitesByRegion(regionId: ${'$'}regionId) { id name } }"

        val ADAPTER: Adapter<Data> = CampusSitesByRegionQuery_ResponseAdapter.Data.obj()

        val ROOT_FIELD: CompiledField = CompiledField.Builder(
      name = "data",
      type = Query.type
    )
    .selections(selections = CampusSitesByRegionQuerySelections.__root)
    .build()
    }

    /**
     * Both fields are nullable, so a site with a missing name still parses.
     */
    data class CampusSitesByRegion(
        val id: kotlin.String?,
        val name: kotlin.String?
    )
}
