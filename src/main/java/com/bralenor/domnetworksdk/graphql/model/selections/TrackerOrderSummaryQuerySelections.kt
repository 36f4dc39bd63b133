package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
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
import org.slf4j.helpers.f

/**
 * Selection sets for the orderSummary query. Each level is declared above the level that embeds
 * it, so pricing, ingredients, parts and products exist before __orderSummary reads them.
 */
object TrackerOrderSummaryQuerySelections {
    /**
     * Price fields picked under pricing. Only paymentTotal is wrapped with f.b, unlike the other
     * four.
     */
    private val __pricing: List<a> = listOf(
        k("adjustment", GraphQLFloat.type, emptyList(), emptyList(), emptyList()),
        k("net", GraphQLFloat.type, emptyList(), emptyList(), emptyList()),
        k("paymentTotal", f.b(GraphQLFloat.type), emptyList(), emptyList(), emptyList()),
        k("tax", GraphQLFloat.type, emptyList(), emptyList(), emptyList()),
        k("tip", GraphQLFloat.type, emptyList(), emptyList(), emptyList())
    )

    /**
     * Fields picked for each ingredient. code and portionQuantity are wrapped with f.b, while name
     * is left plain.
     */
    private val __ingredients: List<a> = listOf(
        k("code", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        k("name", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("portionQuantity", f.b(PortionQuantity.type), emptyList(), emptyList(), emptyList())
    )

    /**
     * Fields picked for each product part. ingredients nests f.b, then f.a, then f.b, the same
     * wrapping that products uses below.
     */
    private val __parts: List<a> = listOf(
        k("productPart", f.b(Part.type), emptyList(), emptyList(), emptyList()),
        k("label", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("description", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("ingredients", f.b(f.a(f.b(IngredientPart.type))), emptyList(), emptyList(), __ingredients)
    )

    /**
     * Fields picked for each ordered product. It must follow __parts, which it embeds for the
     * parts field.
     */
    private val __products: List<a> = listOf(
        k("id", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("code", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        k("quantity", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        k("name", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("variantName", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("instructions", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("price", f.b(GraphQLFloat.type), emptyList(), emptyList(), emptyList()),
        k("finalPrice", f.b(GraphQLFloat.type), emptyList(), emptyList(), emptyList()),
        k("priceAfterCoupons", f.b(GraphQLFloat.type), emptyList(), emptyList(), emptyList()),
        k("image", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("parts", f.a(ProductPart.type), emptyList(), emptyList(), __parts)
    )

    /**
     * Top-level summary fields. pricing and products embed the lists declared above.
     */
    private val __orderSummary: List<a> = listOf(
        k("orderNumber", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        k("pricing", f.b(Pricing.type), emptyList(), emptyList(), __pricing),
        k("storeId", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        k("products", f.b(f.a(f.b(OrderStateProduct.type))), emptyList(), emptyList(), __products)
    )

    /**
     * The root is built with k directly, not with a StateHelpers factory. Its single argument
     * comes from the actionTrack definition on Query.
     */
    val __root: List<a> = listOf(
        k(
            "orderSummary",
            f.b(OrderSummary.type),
            emptyList(),
            // the argument's definition is read before the argument is built
            listOf(Query.__orderSummary_actionTrack.let { h() }),
            __orderSummary
        )
    )
}
