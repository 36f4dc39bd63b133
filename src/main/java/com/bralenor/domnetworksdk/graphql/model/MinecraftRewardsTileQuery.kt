/*
 * Describes one Apollo GraphQL query that fetches campaign tiles for a location and store,
 * together with the typed result it decodes into. The constructor properties are the operation's
 * variables, and serializeVariables hands this instance to
 * MinecraftRewardsTileQuery_VariablesAdapter to write them as JSON. The other overrides return
 * companion constants, so every instance shares the same document, name, id, root field and
 * response adapter. The nested data classes mirror the query's selection set one level per class,
 * and ADAPTER turns a response into Data.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.MinecraftRewardsTileQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.MinecraftRewardsTileQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.MinecraftRewardsTileQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.CampaignLocationInput
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod

/**
 * The two Optional variables default to Optional.Absent, which Apollo keeps distinct from
 * Optional.Present(null), so a caller can omit serviceMethod or storeOrderGuid rather than send an
 * explicit null.
 */
data class MinecraftRewardsTileQuery(
    val locationInput: CampaignLocationInput,
    val storeId: String,
    val serviceMethod: Optional<ServiceMethod?> = Optional.Absent,
    val storeOrderGuid: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo.api.Query<MinecraftRewardsTileQuery.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = MinecraftRewardsTileQuery_VariablesAdapter.serializeVariables(writer,
            this, customScalarAdapters, withDefaultValues)

    /**
     * Every field below Data is nullable and the lists may hold null entries, so callers must
     * handle missing tiles, assets and images at each level.
     */
    data class Data(
        val campaignTilesByLocation: CampaignTilesByLocation?,
    ) : com.apollographql.apollo.api.Query.Data

    data class CampaignTilesByLocation(
        val tiles: List<Tile?>?,
    )

    data class Tile(
        val code: String?,
        val url: String?,
        val leadInLineMd: String?,
        val subjectLineMd: String?,
        val descriptionMd: String?,
        val legalMd: String?,
        val buttonText: String?,
        val thirdPartyIcon: String?,
        val imageConfig: ImageConfig?,
        val tileImage: TileImage?,
        val additionalAssets: List<AdditionalAsset?>?,
        val copyrightMd: String?,
    )

    data class ImageConfig(
        val src: String?,
    )

    data class TileImage(
        val src: String?,
    )

    data class AdditionalAsset(
        val name: String?,
        val logoUrl: String?,
        val altText: String?,
    )

    companion object {
        const val OPERATION_NAME: String = "MinecraftRewardsTile"

        const val OPERATION_ID: String =
                "07b15cd16f7521618bdc8d74839f1e6304dec08db1b4400bf4f17a6f34df1288"

        /**
         * The root field is typed as Query and carries the selections from
         * MinecraftRewardsTileQuerySelections, which need to match the fields requested in
         * OPERATION_DOCUMENT.
         */
        val ROOT_FIELD: CompiledField = CompiledField.Builder(
                name = "data",
                type = Query.type
        )
                .selections(selections = MinecraftRewardsTileQuerySelections.__root)
                .build()

        val ADAPTER: Adapter<Data> = MinecraftRewardsTileQuery_ResponseAdapter.Data.obj(
                false)

        /**
         * Each ${'$'} yields a literal dollar sign, so the text reads $locationInput rather than
         * being taken as a Kotlin string template; these variable names must stay in step with the
         * constructor properties.
         */
        val OPERATION_DOCUMENT: String
            get() = "query MinecraftRewardsTile(${'$'}locationInput: CampaignLocationInput!, ${'$'}storeId: String!, ${'$'}serviceMethod: ServiceMethod, ${'$'}storeOrderGuid: String) { campaignTilesByLocation(locationInput: ${'$'}locationInput, storeId: ${'$'}storeId, serviceMethod: ${'$'}serviceMethod, storeOrderGuid: ${'$'}storeOrderGuid) { tiles { code url leadInLineMd subjectLineMd descriptionMd legalMd buttonText thirdPartyIcon imageConfig { src } tileImage { src } additionalAssets { name logoUrl altText } copyrightMd } } }"

    }
}
