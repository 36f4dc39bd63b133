package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.ImageBase
import com.bralenor.domnetworksdk.graphql.model.type.Upsell
import org.slf4j.helpers.f

/**
 * @see Upsell
 */
object UpsellProductOptionsQuerySelections {
    /**
     * focalPointX and focalPointY are requested as GraphQLInt, so whole numbers are what a reader
     * of this selection gets.
     */
    private val __imageBase: List<a> = listOf(
        k("url", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("focalPointX", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
        k("focalPointY", GraphQLInt.type, emptyList(), emptyList(), emptyList())
    )

    /**
     * upsellIds is a list of strings with no sub-selection, since its elements are scalars.
     */
    private val __upsellProductOptions: List<a> = listOf(
        k("title", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("message", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("acceptMessage", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("denyMessage", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("upsellIds", f.a(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        k("imageBase", ImageBase.type, emptyList(), emptyList(), __imageBase)
    )

    /**
     * upsellProductOptions is built as a list type, so the response is an array of Upsell objects,
     * each read with the selection above.
     */
    val __root: List<a> = listOf(
        k(
            "upsellProductOptions",
            f.a(Upsell.type),
            emptyList(),
            listOf(
                h() // input
            ),
            __upsellProductOptions
        )
    )
}
