package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.ComponentImagesConfigFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.TagsFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.type.BundleDeal
import com.bralenor.domnetworksdk.graphql.model.type.BundleProduct
import com.bralenor.domnetworksdk.graphql.model.type.BundleProductGroups
import com.bralenor.domnetworksdk.graphql.model.type.CategoryTags
import com.bralenor.domnetworksdk.graphql.model.type.ComponentImageConfig
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query

import kotlin.reflect.l0

import org.slf4j.helpers.f

/**
 * Selections for the bundle deal query, keyed by deal code and store id.
 */
object BundleDealQuerySelections {
    /**
     * Tags are selected through the TagsFragment selections, applied only when the typename is
     * CategoryTags, so __typename is requested alongside.
     */
    private val __tags: List<a> = l0.E(
        k("__typename", f.b(GraphQLString.type), listOf(), listOf(), listOf()),
        StateHelpers.createOperation("selections", "CategoryTags",
            TagsFragmentSelections.__root, l0.D("CategoryTags"), TagsFragmentSelections.__root)

    )

    private val __componentImagesConfig: List<a> = l0.E(
        k("__typename", f.b(GraphQLString.type), listOf(), listOf(), listOf()),
        StateHelpers.createOperation("selections", "ComponentImageConfig",
            ComponentImagesConfigFragmentSelections.__root, l0.D("ComponentImageConfig"), ComponentImagesConfigFragmentSelections.__root)

    )

    /**
     * Same content as __componentImagesConfig but kept as a separate list, one for the bundle and
     * one for each product; changing one does not affect the other.
     */
    private val __componentImagesConfig1: List<a> = l0.E(
        k("__typename", f.b(GraphQLString.type), listOf(), listOf(), listOf()),
        StateHelpers.createOperation("selections", "ComponentImageConfig",
            ComponentImagesConfigFragmentSelections.__root, l0.D("ComponentImageConfig"), ComponentImagesConfigFragmentSelections.__root)

    )

    /**
     * Product price, discountPrice and callout fields are selected as plain strings, so any
     * formatting happens after parsing.
     */
    private val __products: List<a> = l0.E(
        k("code", GraphQLString.type, listOf(), listOf(), listOf()),
        k("name", GraphQLString.type, listOf(), listOf(), listOf()),
        k("componentImagesConfig", f.a(ComponentImageConfig.type), listOf(), listOf(), __componentImagesConfig1),
        k("price", GraphQLString.type, listOf(), listOf(), listOf()),
        k("discountPrice", GraphQLString.type, listOf(), listOf(), listOf()),
        k("callout", GraphQLString.type, listOf(), listOf(), listOf()),
        k("calloutInProgress", GraphQLString.type, listOf(), listOf(), listOf())


    )

    /**
     * Products are wrapped by f.a, the same wrapper used on componentImagesConfig and
     * productGroups.
     */
    private val __productGroups: List<a> = l0.D(
        k("products", f.a(BundleProduct.type), listOf(), listOf(), __products)


    )

    private val __bundle: List<a> = l0.E(
        k("title", GraphQLString.type, listOf(), listOf(), listOf()),
        k("description", GraphQLString.type, listOf(), listOf(), listOf()),
        k("descriptionMd", GraphQLString.type, listOf(), listOf(), listOf()),
        k("tags", CategoryTags.type, listOf(), listOf(), __tags),
        k("componentImagesConfig", f.a(ComponentImageConfig.type), listOf(), listOf(), __componentImagesConfig),
        k("callout", GraphQLString.type, listOf(), listOf(), listOf()),
        k("productGroups", f.a(BundleProductGroups.type), listOf(), listOf(), __productGroups)


    )

    /**
     * The bundle field takes two arguments, dealCode and storeId, listed in that order; both are
     * declared on Query.
     */
    val __root: List<a> = l0.D(
        k("bundle", f.b(BundleDeal.type), listOf(), l0.E(
            h(Query.__bundle_dealCode),
            h(Query.__bundle_storeId)

        ), __bundle)


    )
}
