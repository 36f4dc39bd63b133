package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.ComponentImagesConfigFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.StJudeDonationTrackerFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.TagsFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.type.CategoryTags
import com.bralenor.domnetworksdk.graphql.model.type.ComponentImageConfig
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.StJudeDonationTracker
import com.bralenor.domnetworksdk.graphql.model.type.UpsellForOrder
import com.bralenor.domnetworksdk.graphql.model.type.UpsellProductVariant
import com.bralenor.domnetworksdk.graphql.model.type.WaterfallUpsellProduct
import org.slf4j.helpers.f

/**
 * @see UpsellForOrder
 */
object UpsellForOrderQuerySelections {
    /**
     * Every list in this object is built eagerly when the object is first touched, so each nested
     * list must be declared above the list that references it or the reference reads null.
     */
    private val __tags: List<a> = listOf(
        k("__typename", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        StateHelpers.createOperation("selections", "CategoryTags", TagsFragmentSelections.__root, listOf("CategoryTags"), TagsFragmentSelections.__root)
    )

    /**
     * Selected under a list type, so the same selection set applies to each element of the
     * componentImagesConfig array.
     */
    private val __componentImagesConfig: List<a> = listOf(
        k("__typename", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        StateHelpers.createOperation("selections", "ComponentImageConfig", ComponentImagesConfigFragmentSelections.__root, listOf("ComponentImageConfig"), ComponentImagesConfigFragmentSelections.__root)
    )

    /**
     * Used only under upsellProducts.variants; each variant yields just these three string fields.
     */
    private val __variants: List<a> = listOf(
        k("code", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("price", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("shortName", GraphQLString.type, emptyList(), emptyList(), emptyList())
    )

    /**
     * Same content as __tags but kept as its own list, because it hangs under upsellProducts
     * rather than under the top-level upsellForOrder object.
     */
    private val __tags1: List<a> = listOf(
        k("__typename", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        StateHelpers.createOperation("selections", "CategoryTags", TagsFragmentSelections.__root, listOf("CategoryTags"), TagsFragmentSelections.__root)
    )

    /**
     * Field order here follows the order written in the query document for the product selection.
     */
    private val __upsellProducts: List<a> = listOf(
        k("code", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("productId", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("name", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("imageUrl", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("callout", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("calloutInProgress", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("variants", f.a(UpsellProductVariant.type), emptyList(), emptyList(), __variants),
        k("tags", CategoryTags.type, emptyList(), emptyList(), __tags1)
    )

    /**
     * The __typename field comes before the fragment spread; the fragment applies only when the
     * type condition is StJudeDonationTracker.
     */
    private val __stJudeDonationTracker: List<a> = listOf(
        k("__typename", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        StateHelpers.createOperation("selections", "StJudeDonationTracker", StJudeDonationTrackerFragmentSelections.__root, listOf("StJudeDonationTracker"), StJudeDonationTrackerFragmentSelections.__root)
    )

    /**
     * Fields are kept in query-document order; each nested selection list it uses is declared
     * above it.
     */
    private val __upsellForOrder: List<a> = listOf(
        k("upsellType", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("title", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("headerTitle", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("subTitle", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("donationDescriptionMd", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("donationDescriptionBreakdownMd", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("description", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("descriptionMd", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("callout", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("calloutInProgress", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("negativeCallout", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("tags", CategoryTags.type, emptyList(), emptyList(), __tags),
        k("componentImagesConfig", f.a(ComponentImageConfig.type), emptyList(), emptyList(), __componentImagesConfig),
        k("componentImagesConfigDescriptionMd", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("upsellProducts", f.a(WaterfallUpsellProduct.type), emptyList(), emptyList(), __upsellProducts),
        k("stJudeDonationTracker", StJudeDonationTracker.type, emptyList(), emptyList(), __stJudeDonationTracker)
    )

    /**
     * The two arguments are positional: cartId first, storeId second, per the trailing comments.
     */
    val __root: List<a> = StateHelpers.singleObjectField(
        "upsellForOrder",
        UpsellForOrder.type,
        emptyList(),
        listOf(
            h(), // cartId
            h() // storeId
        ),
        __upsellForOrder
    )
}
