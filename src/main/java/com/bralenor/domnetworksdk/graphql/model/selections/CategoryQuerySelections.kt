/*
 * Declares, as Apollo compiled selections, the shape of the categories query: a non-null list of
 * categories, each with id, name, image, tileType and a tags object whose contents come from a
 * shared tags fragment. The private lists nest bottom-up, with tags inside categories inside
 * __root. They must be declared in that order because the object's properties initialise top to
 * bottom.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.TagsFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.type.Category
import com.bralenor.domnetworksdk.graphql.model.type.CategoryTags
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query

object CategoryQuerySelections {
    /**
     * __typename is selected next to the fragment so the response's runtime type can be checked
     * against the fragment's one possible type, CategoryTags, before TagsFragmentSelections
     * applies.
     */
    private val __tags = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("CategoryTags", listOf("CategoryTags")).selections(TagsFragmentSelections.__root).build()
    )

    /**
     * Only id and image are non-null, so name, tileType and tags may come back null.
     */
    private val __categories = listOf(
        CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("name", GraphQLString.type).build(),
        CompiledField.Builder("image", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("tileType", GraphQLString.type).build(),
        CompiledField.Builder("tags", CategoryTags.type).selections(__tags).build()
    )

    /**
     * The two CompiledArgument entries line up with the two arguments named below. Add or drop one
     * whenever an argument changes.
     */
    val __root: List<CompiledSelection> = listOf(
        // arguments: dealFilter, storeId
        CompiledField.Builder("categories", Category.type.list().notNull()).arguments(listOf(CompiledArgument.Builder(Query.__categories_storeId).value(CompiledVariable("storeId")).build(), CompiledArgument.Builder(Query.__categories_dealFilter).value(CompiledVariable("dealFilter")).build())).selections(__categories).build()
    )
}
