package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.TagsFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.type.Category
import com.bralenor.domnetworksdk.graphql.model.type.CategoryTags
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import org.slf4j.helpers.f

object CategoryQuerySelections {
    /**
     * Each fragment spread sits next to its own __typename field. The same
     * TagsFragmentSelections.__root is passed twice to createOperation, so both slots change
     * together.
     */
    private val __tags = listOf(
        k("__typename", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        StateHelpers.createOperation("selections", "CategoryTags", TagsFragmentSelections.__root,listOf("CategoryTags") , TagsFragmentSelections.__root)
    )

    /**
     * tags points at __tags, so __tags must stay declared above this list. Kotlin builds object
     * properties top to bottom, and a later declaration would still be null here.
     */
    private val __categories = listOf(
        k("id", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        k("name", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("image", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        k("tileType", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("tags", CategoryTags.type, emptyList(), emptyList(), __tags)
    )

    /**
     * The two h() entries line up with the two arguments named below. Add or drop one whenever an
     * argument changes.
     */
    val __root: List<a> = listOf(
        // arguments: dealFilter, storeId
        k("categories", f.b(f.a(Category.type)), emptyList(), listOf(h(), h()), __categories)
    )
}
