/*
 * Describes the fields the upsellForOrder query reads, as Apollo compiled selections, so Apollo's
 * runtime can walk and cache the response by this shape. Leaf lists such as __variants nest inside
 * __upsellProducts. That list and the others nest inside __upsellForOrder, and __root wraps it
 * under the upsellForOrder field with its storeId and cartId arguments. Object properties
 * initialize in declaration order when the object is first touched, so a list must be declared
 * above any list that uses it.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.ComponentImagesConfigFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.StJudeDonationTrackerFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.TagsFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.type.CategoryTags
import com.bralenor.domnetworksdk.graphql.model.type.ComponentImageConfig
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.StJudeDonationTracker
import com.bralenor.domnetworksdk.graphql.model.type.UpsellForOrder
import com.bralenor.domnetworksdk.graphql.model.type.UpsellProductVariant
import com.bralenor.domnetworksdk.graphql.model.type.WaterfallUpsellProduct

/**
 * @see UpsellForOrder
 */
object UpsellForOrderQuerySelections {
    /**
     * The tags object is read through the CategoryTags fragment. __typename is selected beside it
     * so the fragment's type condition, listOf("CategoryTags"), can be matched against the
     * returned type name.
     */
    private val __tags: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("CategoryTags", listOf("CategoryTags")).selections(TagsFragmentSelections.__root).build()
    )

    /**
     * This follows the same pattern as __tags: each componentImagesConfig entry's __typename is
     * checked against ComponentImageConfig before the fragment's fields apply.
     */
    private val __componentImagesConfig: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ComponentImageConfig", listOf("ComponentImageConfig")).selections(ComponentImagesConfigFragmentSelections.__root).build()
    )

    /**
     * These are the selections for each element of upsellProducts.variants; all three are nullable
     * strings, price included.
     */
    private val __variants: List<CompiledSelection> = listOf(
        CompiledField.Builder("code", GraphQLString.type).build(),
        CompiledField.Builder("price", GraphQLString.type).build(),
        CompiledField.Builder("shortName", GraphQLString.type).build()
    )

    /**
     * This has the same content as __tags but is a separate list, used for the tags field inside
     * each upsell product, so editing one leaves the other unchanged.
     */
    private val __tags1: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("CategoryTags", listOf("CategoryTags")).selections(TagsFragmentSelections.__root).build()
    )

    /**
     * These are the per-product selections. variants is a nullable list of nullable
     * UpsellProductVariant items, because neither the list nor its element type is marked notNull.
     */
    private val __upsellProducts: List<CompiledSelection> = listOf(
        CompiledField.Builder("code", GraphQLString.type).build(),
        CompiledField.Builder("productId", GraphQLString.type).build(),
        CompiledField.Builder("name", GraphQLString.type).build(),
        CompiledField.Builder("imageUrl", GraphQLString.type).build(),
        CompiledField.Builder("callout", GraphQLString.type).build(),
        CompiledField.Builder("calloutInProgress", GraphQLString.type).build(),
        CompiledField.Builder("variants", UpsellProductVariant.type.list()).selections(__variants).build(),
        CompiledField.Builder("tags", CategoryTags.type).selections(__tags1).build()
    )

    /**
     * The donation tracker's fields come only from StJudeDonationTrackerFragmentSelections,
     * applied after the __typename check.
     */
    private val __stJudeDonationTracker: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("StJudeDonationTracker", listOf("StJudeDonationTracker")).selections(StJudeDonationTrackerFragmentSelections.__root).build()
    )

    /**
     * These are the top-level fields of the upsellForOrder result; none is notNull, so any of them
     * may be null in the response.
     */
    private val __upsellForOrder: List<CompiledSelection> = listOf(
        CompiledField.Builder("upsellType", GraphQLString.type).build(),
        CompiledField.Builder("title", GraphQLString.type).build(),
        CompiledField.Builder("headerTitle", GraphQLString.type).build(),
        CompiledField.Builder("subTitle", GraphQLString.type).build(),
        CompiledField.Builder("donationDescriptionMd", GraphQLString.type).build(),
        CompiledField.Builder("donationDescriptionBreakdownMd", GraphQLString.type).build(),
        CompiledField.Builder("description", GraphQLString.type).build(),
        CompiledField.Builder("descriptionMd", GraphQLString.type).build(),
        CompiledField.Builder("callout", GraphQLString.type).build(),
        CompiledField.Builder("calloutInProgress", GraphQLString.type).build(),
        CompiledField.Builder("negativeCallout", GraphQLString.type).build(),
        CompiledField.Builder("tags", CategoryTags.type).selections(__tags).build(),
        CompiledField.Builder("componentImagesConfig", ComponentImageConfig.type.list()).selections(__componentImagesConfig).build(),
        CompiledField.Builder("componentImagesConfigDescriptionMd", GraphQLString.type).build(),
        CompiledField.Builder("upsellProducts", WaterfallUpsellProduct.type.list()).selections(__upsellProducts).build(),
        CompiledField.Builder("stJudeDonationTracker", StJudeDonationTracker.type).selections(__stJudeDonationTracker).build()
    )

    /**
     * Each CompiledVariable names an operation variable whose value is substituted at execution,
     * so "storeId" and "cartId" must match the operation's variable names. The
     * Query.__upsellForOrder_* entries are the schema argument definitions they bind to.
     */
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("upsellForOrder", UpsellForOrder.type).arguments(listOf(CompiledArgument.Builder(Query.__upsellForOrder_storeId).value(CompiledVariable("storeId")).build(), CompiledArgument.Builder(Query.__upsellForOrder_cartId).value(CompiledVariable("cartId")).build())).selections(__upsellForOrder).build())
}
