/*
 * Describes, as a compiled Apollo selection tree, the cotAutoClaimTiles query: a nullable tiles
 * object fetched by the userEmail variable, holding six required message strings and a required
 * image. The image's url and integer focal point coordinates are nullable, so an image that is
 * present may still lack its position.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.CotAutoClaimTiles
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.ImageBase
import com.bralenor.domnetworksdk.graphql.model.type.Query

/**
 * The root field is the only nullable level here; the notNull() wrappers inside constrain only a
 * tiles object that is actually returned.
 */
object COTAutoClaimTilesQuerySelections {
    /**
     * Declared first because __cotAutoClaimTiles nests it and Kotlin initialises object properties
     * in textual order.
     */
    private val __image: List<CompiledSelection> = listOf(
        CompiledField.Builder("url", GraphQLString.type).build(),
        CompiledField.Builder("focalPointX", GraphQLInt.type).build(),
        CompiledField.Builder("focalPointY", GraphQLInt.type).build())

    /**
     * Every tile field, the nested image included, is wrapped with notNull(), unlike the plain fields in
     * the image selection.
     */
    private val __cotAutoClaimTiles: List<CompiledSelection> = listOf(
        CompiledField.Builder("ribbonTitle", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("ribbonDescription", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("promoCodeDescription", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("emailMessage", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("mdrMessage", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("footerMessage", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("image", ImageBase.type.notNull()).selections(__image).build())

    /**
     * The root is built with the single userEmail argument declared on Query.
     */
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("cotAutoClaimTiles", CotAutoClaimTiles.type).arguments(listOf(
        CompiledArgument.Builder(Query.__cotAutoClaimTiles_userEmail).value(CompiledVariable("userEmail")).build()

    )).selections(__cotAutoClaimTiles).build())
}
