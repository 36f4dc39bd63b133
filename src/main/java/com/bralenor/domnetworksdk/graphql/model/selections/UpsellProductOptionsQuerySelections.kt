/*
 * Describes the upsellProductOptions query's selection set as Apollo compiled selections.
 * __imageBase nests inside __upsellProductOptions, which __root attaches to the
 * upsellProductOptions field with its single input argument. Object properties initialize in
 * order, so each list must be declared before any list that uses it.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.ImageBase
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.Upsell

/**
 * @see Upsell
 */
object UpsellProductOptionsQuerySelections {
    /**
     * The focal point coordinates are nullable Ints, read alongside the image url.
     */
    private val __imageBase: List<CompiledSelection> = listOf(
        CompiledField.Builder("url", GraphQLString.type).build(),
        CompiledField.Builder("focalPointX", GraphQLInt.type).build(),
        CompiledField.Builder("focalPointY", GraphQLInt.type).build()
    )

    /**
     * upsellIds is a nullable list of nullable strings, while imageBase is a single object with
     * its own sub-selection.
     */
    private val __upsellProductOptions: List<CompiledSelection> = listOf(
        CompiledField.Builder("title", GraphQLString.type).build(),
        CompiledField.Builder("message", GraphQLString.type).build(),
        CompiledField.Builder("acceptMessage", GraphQLString.type).build(),
        CompiledField.Builder("denyMessage", GraphQLString.type).build(),
        CompiledField.Builder("upsellIds", GraphQLString.type.list()).build(),
        CompiledField.Builder("imageBase", ImageBase.type).selections(__imageBase).build()
    )

    /**
     * The result is a list of Upsell, and the input argument takes its value from the operation
     * variable named "input".
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("upsellProductOptions", Upsell.type.list()).arguments(listOf(CompiledArgument.Builder(Query.__upsellProductOptions_input).value(CompiledVariable("input")).build())).selections(__upsellProductOptions).build()
    )
}
