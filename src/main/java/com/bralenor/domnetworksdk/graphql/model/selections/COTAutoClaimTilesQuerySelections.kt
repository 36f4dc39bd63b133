package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.CotAutoClaimTiles
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.ImageBase
import com.bralenor.domnetworksdk.graphql.model.type.Query

import kotlin.reflect.l0

import org.slf4j.helpers.f

/**
 * Selections for the COT auto-claim tiles query.
 */
object COTAutoClaimTilesQuerySelections {
    /**
     * The image selection has a url plus focalPointX and focalPointY, both typed as GraphQLInt.
     */
    private val __image: List<a> = l0.E(
        k("url", GraphQLString.type, listOf(), listOf(), listOf()),
        k("focalPointX", GraphQLInt.type, listOf(), listOf(), listOf()),
        k("focalPointY", GraphQLInt.type, listOf(), listOf(), listOf()))

    /**
     * Every tile field, the nested image included, is wrapped with f.b, unlike the plain fields in
     * the image selection.
     */
    private val __cotAutoClaimTiles: List<a> = l0.E(
        k("ribbonTitle", f.b(GraphQLString.type), listOf(), listOf(), listOf()),
        k("ribbonDescription", f.b(GraphQLString.type), listOf(), listOf(), listOf()),
        k("promoCodeDescription", f.b(GraphQLString.type), listOf(), listOf(), listOf()),
        k("emailMessage", f.b(GraphQLString.type), listOf(), listOf(), listOf()),
        k("mdrMessage", f.b(GraphQLString.type), listOf(), listOf(), listOf()),
        k("footerMessage", f.b(GraphQLString.type), listOf(), listOf(), listOf()),
        k("image", f.b(ImageBase.type), listOf(), listOf(), __image))

    /**
     * The root is built through StateHelpers with the single userEmail argument declared on Query.
     */
    val __root: List<a> = StateHelpers.createFieldListWithCustomType("cotAutoClaimTiles", CotAutoClaimTiles.type, listOf(), listOf(
        h(Query.__cotAutoClaimTiles_userEmail)

    ), __cotAutoClaimTiles)
}
