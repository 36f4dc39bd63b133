/*
 * Describes one GraphQL query for the Apollo Kotlin client that fetches auto-claim tile texts and
 * an image for a given user email. The query object supplies the operation text, id and name to
 * Apollo. It writes its single variable through the variables adapter and hands response parsing
 * to the response adapter, which builds Data, then CotAutoClaimTiles, then Image.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.COTAutoClaimTilesQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.COTAutoClaimTilesQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.COTAutoClaimTilesQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.Query

data class COTAutoClaimTilesQuery(
    val userEmail: String,
) : com.apollographql.apollo.api.Query<COTAutoClaimTilesQuery.Data> {

    companion object {
        /**
         * The escaped dollar signs keep Kotlin from interpolating the GraphQL variable, and the
         * field list must match what the response adapter reads.
         */
        val OPERATION_DOCUMENT: String
            get() = "query COTAutoClaimTiles(\$userEmail: String!) { cotAutoClaimTiles(userEmail: \$userEmail) { ribbonTitle ribbonDescription promoCodeDescription emailMessage mdrMessage footerMessage image { url focalPointX focalPointY } } }"
        /**
         * id() repeats this hash as a literal, so a change to one must be made in both places.
         */
        const val OPERATION_ID: String = "5632ef86b66eb3b8f54ff9924f4ef1c8e821bf9bc4995a637e7f79f55c934e48"

        const val OPERATION_NAME: String = "COTAutoClaimTiles"
    }

    /**
     * obj(false) wraps the Data adapter as an object adapter without buffering.
     */
    override fun adapter(): Adapter<Data> = COTAutoClaimTilesQuery_ResponseAdapter.Data.obj(false)

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = "5632ef86b66eb3b8f54ff9924f4ef1c8e821bf9bc4995a637e7f79f55c934e48"

    override fun name(): String = "COTAutoClaimTiles"

    /**
     * userEmail is written as the non-null String variable that the document declares.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ): Unit = COTAutoClaimTilesQuery_VariablesAdapter.serializeVariables(writer,this,customScalarAdapters,withDefaultValues)

    override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
    )
    .selections(selections = COTAutoClaimTilesQuerySelections.__root)
    .build()

    /**
     * cotAutoClaimTiles is null when the server returns null for that field.
     */
    data class Data(
        val cotAutoClaimTiles: CotAutoClaimTiles?,
    ) : com.apollographql.apollo.api.Query.Data

    /**
     * Every text field and image is non-null, so a missing value fails parsing.
     */
    data class CotAutoClaimTiles(
        val ribbonTitle: String,
        val ribbonDescription: String,
        val promoCodeDescription: String,
        val emailMessage: String,
        val mdrMessage: String,
        val footerMessage: String,
        val image: Image,
    )

    /**
     * The url and focal points may each be null independently.
     */
    data class Image(
        val url: String?,
        val focalPointX: Int?,
        val focalPointY: Int?,
    )
}
