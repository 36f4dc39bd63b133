package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.CampaignTilesByLocationQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.CampaignTilesByLocationQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.CampaignTilesByLocationQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.CampaignLocationInput
import com.bralenor.domnetworksdk.graphql.model.type.Query

data class CampaignTilesByLocationQuery(
    val locationInput: CampaignLocationInput,
    val storeId: String
) : com.apollographql.apollo.api.Query<CampaignTilesByLocationQuery.Data> {
    companion object {
        /**
         * Returned by id(). It is kept apart from the document text, so editing OPERATION_DOCUMENT
         * does not change this value by itself.
         */
        const val OPERATION_ID: String = "18849f9e2f18c7a68e18f7a78a0eed72eb39fa5d8a2e9bea46da748f6bed3223"
        const val OPERATION_NAME: String = "CampaignTilesByLocation"
        /**
         * Sent as the query text. The field set here has to match the Data classes and the
         * selections used by the response adapter, or parsing drops or misreads fields.
         */
        val OPERATION_DOCUMENT: String
            get() = "query CampaignTilesByLocation(\$locationInput: CampaignLocationInput!, \$storeId: String!) { campaignTilesByLocation(locationInput: \$locationInput, storeId: \$storeId) { headingText tiles { code codeType template tagText leadInLineMd subjectLineMd descriptionMd legalMd offerDetailsText offerDetailsModal { headingText bodyMd } buttonText thirdPartyIcon url imageConfig { src alt allDimensions { sm { src crop { x y width height } } } } tileImage { src alt allDimensions { sm { src crop { x y width height } } md { src crop { x y width height } } lg { src crop { x y width height } } xl { src crop { x y width height } } } } } } }"
    }

    /**
     * Null when the response has no campaignTilesByLocation value, so callers must handle an empty
     * result.
     */
    data class Data(
        val campaignTilesByLocation: CampaignTilesByLocation?
    ) : com.apollographql.apollo.api.Query.Data

    data class Tile(
        val code: String?,
        val codeType: String?,
        val template: String?,
        val tagText: String?,
        val leadInLineMd: String?,
        val subjectLineMd: String?,
        val descriptionMd: String?,
        val legalMd: String?,
        val offerDetailsText: String?,
        val offerDetailsModal: OfferDetailsModal?,
        val buttonText: String?,
        val thirdPartyIcon: String?,
        val url: String?,
        val imageConfig: ImageConfig?,
        val tileImage: TileImage?
    )

    data class OfferDetailsModal(
        val headingText: String?,
        val bodyMd: String?
    )

    data class TileImage(
        val src: String?,
        val alt: String?,
        val allDimensions: AllDimensions1?
    )

    /**
     * Only tileImage selects the md, lg and xl sizes. imageConfig selects sm alone, which is why
     * it uses the separate AllDimensions, Sm and Crop types.
     */
    data class AllDimensions1(
        val sm: Sm1?,
        val md: Md?,
        val lg: Lg?,
        val xl: Xl?
    )

    data class Sm1(
        val src: String?,
        val crop: Crop1?
    )

    /**
     * The crop fields are all nullable. A crop may arrive with any of x, y, width or height
     * missing.
     */
    data class Crop1(
        val x: Int?,
        val y: Int?,
        val width: Int?,
        val height: Int?
    )

    data class Md(
        val src: String?,
        val crop: Crop2?
    )

    data class Crop2(
        val x: Int?,
        val y: Int?,
        val width: Int?,
        val height: Int?
    )

    data class Lg(
        val src: String?,
        val crop: Crop3?
    )

    data class Crop3(
        val x: Int?,
        val y: Int?,
        val width: Int?,
        val height: Int?
    )

    data class Xl(
        val src: String?,
        val crop: Crop4?
    )

    data class Crop4(
        val x: Int?,
        val y: Int?,
        val width: Int?,
        val height: Int?
    )

    data class ImageConfig(
        val src: String?,
        val alt: String?,
        val allDimensions: AllDimensions?
    )

    data class AllDimensions(
        val sm: Sm?
    )

    data class Sm(
        val src: String?,
        val crop: Crop?
    )

    data class Crop(
        val x: Int?,
        val y: Int?,
        val width: Int?,
        val height: Int?
    )

    /**
     * Null tiles and an empty list are distinct states, and both can reach callers.
     */
    data class CampaignTilesByLocation(
        val headingText: String?,
        val tiles: List<Tile?>?
    )

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Writes locationInput and storeId through the generated variables adapter. Both are non-null
     * here, matching the required arguments in the document.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        CampaignTilesByLocationQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * The false argument is passed to obj() as its buffered flag, so the Data object is read in
     * field order as it streams.
     */
    override fun adapter(): Adapter<Data> = CampaignTilesByLocationQuery_ResponseAdapter.Data.obj(false)

    /**
     * The root field is typed as Query and uses the generated selections, which must stay in step
     * with the document above.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = Query.type,
    ).selections(
        selections = CampaignTilesByLocationQuerySelections.__root
    ).build()
}
