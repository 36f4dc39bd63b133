/*
 * Describes a GraphQL query with no variables that fetches one nullable oneTimeCodeTiles object
 * holding a nullable termsAndConditionsText and its __typename. Apollo calls id, document and name
 * to identify the operation, adapter() to parse the JSON reply into Data, and rootField() to pair
 * the root Query type with the generated selection set. The class holds no state.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.OneTimeCodeTilesQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.OneTimeCodeTilesQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.Query

@Suppress("IMPLICIT_BOXING_IN_IDENTITY_EQUALS")
class OneTimeCodeTilesQuery : com.apollographql.apollo.api.Query<OneTimeCodeTilesQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Instances have no fields, so equality and hashing depend only on the class. Any two
     * OneTimeCodeTilesQuery objects compare equal and share one hash code, so they can replace
     * each other as map keys.
     */
    override fun hashCode(): Int = OneTimeCodeTilesQuery::class.hashCode()

    override fun equals(other: Any?): Boolean = other != null && other::class == OneTimeCodeTilesQuery::class

    // The query takes no variables, so there is nothing to write.
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
    }

    /**
     * obj() wraps the generated Data adapter so that it reads the reply as a JSON object.
     */
    override fun adapter(): Adapter<Data> = OneTimeCodeTilesQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = Query.type
    )
    .selections(selections = OneTimeCodeTilesQuerySelections.__root)
    .build()

    data class Data(
        val oneTimeCodeTiles: OneTimeCodeTiles?
    ) : com.apollographql.apollo.api.Query.Data

    /**
     * __typename is non-null because the document always selects it, while termsAndConditionsText
     * stays null when the server sends null.
     */
    data class OneTimeCodeTiles(
        val termsAndConditionsText: String?,
        val __typename: String
    )

    companion object {
        const val OPERATION_ID: String = "c351ea48896a8f477ffd7daf8de803d379fb95afd89d972735fe7c5dc15b6025"

        const val OPERATION_NAME: String = "OneTimeCodeTiles"

        /**
         * A getter returns this text on each read instead of storing it as a const. Its field list
         * must stay in step with OneTimeCodeTilesQuerySelections and the response adapter.
         */
        val OPERATION_DOCUMENT: String
            get() = "query OneTimeCodeTiles { oneTimeCodeTiles { termsAndConditionsText __typename } }"
    }
}
