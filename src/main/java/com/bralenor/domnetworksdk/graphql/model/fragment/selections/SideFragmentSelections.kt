/*
 * Describes, as a tree of compiled Apollo selections, the fields a side fragment reads: three
 * non-null scalars, an optional nutrition object and an optional list of disclaimer icons. The
 * private lists hold the sub-selections of the object fields and are plugged into __root through
 * selections(). They must be declared above it because object properties initialize top to bottom,
 * and a forward reference would read null.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.bralenor.domnetworksdk.graphql.model.type.DisclaimerIcons
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.ProductNutrition

object SideFragmentSelections {
    /**
     * Asks for __typename next to the spread so the concrete type returned can be matched against
     * the ProductNutrition condition. The spread's fields come from
     * NutritionFragmentSelections.__root rather than being repeated here.
     */
    private val __nutrition: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(GraphQLString.type)
        ).build(),
        // Spread of the nutrition fragment on ProductNutrition
        CompiledFragment.Builder(
            typeCondition = "ProductNutrition",
            possibleTypes = listOf("ProductNutrition")
        ).selections(
            selections = NutritionFragmentSelections.__root
        ).build()
    )

    /**
     * Each icon in the list contributes only its nullable id.
     */
    private val __disclaimerIcons: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        ).build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name",
            type = CompiledNotNullType(GraphQLString.type)
        ).build(),
        CompiledField.Builder(
            name = "code",
            type = CompiledNotNullType(GraphQLString.type)
        ).build(),
        CompiledField.Builder(
            name = "quantity",
            type = CompiledNotNullType(GraphQLInt.type)
        ).build(),
        CompiledField.Builder(
            name = "nutrition",
            type = ProductNutrition.type
        ).selections(
            selections = __nutrition
        ).build(),
        CompiledField.Builder(
            name = "disclaimerIcons",
            type = DisclaimerIcons.type.list()
        ).selections(
            selections = __disclaimerIcons
        ).build()
    )
}
