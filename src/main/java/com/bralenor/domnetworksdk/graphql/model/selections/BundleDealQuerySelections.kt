/*
 * Describes, as a compiled Apollo selection tree, the bundle query that fetches a non-null
 * BundleDeal by the dealCode and storeId variables. The tree nests downward: first the bundle's
 * own fields, then its tags and image configs, then its product groups, each holding a list of
 * products with their own image configs. Shared selections from TagsFragmentSelections and
 * ComponentImagesConfigFragmentSelections are spliced in rather than repeated. Each private list
 * is declared above the one that uses it, because Kotlin initialises object properties in order.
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
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.TagsFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.type.BundleDeal
import com.bralenor.domnetworksdk.graphql.model.type.BundleProduct
import com.bralenor.domnetworksdk.graphql.model.type.BundleProductGroups
import com.bralenor.domnetworksdk.graphql.model.type.CategoryTags
import com.bralenor.domnetworksdk.graphql.model.type.ComponentImageConfig
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query

object BundleDealQuerySelections {
    /**
     * __typename is selected beside the fragment so that the fragment, whose possible types list
     * only CategoryTags, can be matched against the returned object's concrete type.
     */
    private val __tags: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("CategoryTags", listOf("CategoryTags")).selections(TagsFragmentSelections.__root).build()

    )

    private val __componentImagesConfig: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ComponentImageConfig", listOf("ComponentImageConfig")).selections(ComponentImagesConfigFragmentSelections.__root).build()

    )

    /**
     * Same contents as __componentImagesConfig, but hung under each product rather than under the
     * bundle itself.
     */
    private val __componentImagesConfig1: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ComponentImageConfig", listOf("ComponentImageConfig")).selections(ComponentImagesConfigFragmentSelections.__root).build()

    )

    /**
     * Every product field is nullable, and price and discountPrice are selected as strings, not
     * numbers.
     */
    private val __products: List<CompiledSelection> = listOf(
        CompiledField.Builder("code", GraphQLString.type).build(),
        CompiledField.Builder("name", GraphQLString.type).build(),
        CompiledField.Builder("componentImagesConfig", ComponentImageConfig.type.list()).selections(__componentImagesConfig1).build(),
        CompiledField.Builder("price", GraphQLString.type).build(),
        CompiledField.Builder("discountPrice", GraphQLString.type).build(),
        CompiledField.Builder("callout", GraphQLString.type).build(),
        CompiledField.Builder("calloutInProgress", GraphQLString.type).build()


    )

    /**
     * Products are wrapped by list(), the same wrapper used on componentImagesConfig and
     * productGroups.
     */
    private val __productGroups: List<CompiledSelection> = listOf(
        CompiledField.Builder("products", BundleProduct.type.list()).selections(__products).build()


    )

    /**
     * Every bundle field is nullable, so a non-null bundle may still arrive with any of title,
     * tags, images or groups missing.
     */
    private val __bundle: List<CompiledSelection> = listOf(
        CompiledField.Builder("title", GraphQLString.type).build(),
        CompiledField.Builder("description", GraphQLString.type).build(),
        CompiledField.Builder("descriptionMd", GraphQLString.type).build(),
        CompiledField.Builder("tags", CategoryTags.type).selections(__tags).build(),
        CompiledField.Builder("componentImagesConfig", ComponentImageConfig.type.list()).selections(__componentImagesConfig).build(),
        CompiledField.Builder("callout", GraphQLString.type).build(),
        CompiledField.Builder("productGroups", BundleProductGroups.type.list()).selections(__productGroups).build()


    )

    /**
     * Both arguments read their values by name from the operation's variables when the query runs.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("bundle", BundleDeal.type.notNull()).arguments(listOf(
            CompiledArgument.Builder(Query.__bundle_dealCode).value(CompiledVariable("dealCode")).build(),
            CompiledArgument.Builder(Query.__bundle_storeId).value(CompiledVariable("storeId")).build()

        )).selections(__bundle).build()


    )
}
