/*
 * Builds the field tree read by the order summary query. The root orderSummary field takes the
 * actionTrack variable and nests pricing, products, product parts and ingredients. Each private
 * list is the selection set of one object field and is passed to its parent through selections(),
 * so data nests from __ingredients up to __root. Object initializers run from top to bottom, so
 * each list sits above the list that uses it. Moving __orderSummary or __root higher would make
 * them read lists that are not yet built.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLFloat
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.IngredientPart
import com.bralenor.domnetworksdk.graphql.model.type.OrderStateProduct
import com.bralenor.domnetworksdk.graphql.model.type.OrderSummary
import com.bralenor.domnetworksdk.graphql.model.type.Part
import com.bralenor.domnetworksdk.graphql.model.type.PortionQuantity
import com.bralenor.domnetworksdk.graphql.model.type.Pricing
import com.bralenor.domnetworksdk.graphql.model.type.ProductPart
import com.bralenor.domnetworksdk.graphql.model.type.Query

/**
 * The tree is four levels deep: orderSummary, then products, then parts, then ingredients. pricing
 * is a single object beside products at the second level.
 */
object TrackerOrderSummaryQuerySelections {
    /**
     * Price fields picked under pricing. Only paymentTotal is wrapped with notNull(), unlike the other
     * four.
     */
    private val __pricing: List<CompiledSelection> = listOf(
        CompiledField.Builder("adjustment", GraphQLFloat.type).build(),
        CompiledField.Builder("net", GraphQLFloat.type).build(),
        CompiledField.Builder("paymentTotal", GraphQLFloat.type.notNull()).build(),
        CompiledField.Builder("tax", GraphQLFloat.type).build(),
        CompiledField.Builder("tip", GraphQLFloat.type).build()
    )

    /**
     * Fields picked for each ingredient. code and portionQuantity are wrapped with notNull(), while name
     * is left plain.
     */
    private val __ingredients: List<CompiledSelection> = listOf(
        CompiledField.Builder("code", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("name", GraphQLString.type).build(),
        CompiledField.Builder("portionQuantity", PortionQuantity.type.notNull()).build()
    )

    /**
     * Fields picked for each product part. ingredients nests notNull(), then list(), then notNull(), the same
     * wrapping that products uses below.
     */
    private val __parts: List<CompiledSelection> = listOf(
        CompiledField.Builder("productPart", Part.type.notNull()).build(),
        CompiledField.Builder("label", GraphQLString.type).build(),
        CompiledField.Builder("description", GraphQLString.type).build(),
        CompiledField.Builder("ingredients", IngredientPart.type.notNull().list().notNull()).selections(__ingredients).build()
    )

    /**
     * For each product, quantity is typed as GraphQLString with notNull(), not as a number. price,
     * finalPrice and priceAfterCoupons are GraphQLFloat with notNull(). parts uses list() alone,
     * so unlike products, the parts list and its entries may be null.
     */
    private val __products: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLString.type).build(),
        CompiledField.Builder("code", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("quantity", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("name", GraphQLString.type).build(),
        CompiledField.Builder("variantName", GraphQLString.type).build(),
        CompiledField.Builder("instructions", GraphQLString.type).build(),
        CompiledField.Builder("price", GraphQLFloat.type.notNull()).build(),
        CompiledField.Builder("finalPrice", GraphQLFloat.type.notNull()).build(),
        CompiledField.Builder("priceAfterCoupons", GraphQLFloat.type.notNull()).build(),
        CompiledField.Builder("image", GraphQLString.type).build(),
        CompiledField.Builder("parts", ProductPart.type.list()).selections(__parts).build()
    )

    /**
     * All four fields here are wrapped with notNull(). products is a non-null list of non-null
     * OrderStateProduct entries, and each entry is read through __products. pricing is one object
     * read through __pricing.
     */
    private val __orderSummary: List<CompiledSelection> = listOf(
        CompiledField.Builder("orderNumber", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("pricing", Pricing.type.notNull()).selections(__pricing).build(),
        CompiledField.Builder("storeId", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("products", OrderStateProduct.type.notNull().list().notNull()).selections(__products).build()
    )

    /**
     * The root is built with CompiledField.Builder directly. Its single argument comes from the
     * actionTrack definition on Query.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("orderSummary", OrderSummary.type.notNull()).arguments(// the argument's definition is read before the argument is built
            listOf(CompiledArgument.Builder(Query.__orderSummary_actionTrack).value(CompiledVariable("actionTrack")).build())).selections(__orderSummary).build()
    )
}
