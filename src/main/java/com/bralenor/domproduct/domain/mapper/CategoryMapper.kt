/*
 * Maps category query results into domain categories, with tag fragments converted by the injected
 * tag mapper.
 */
package com.bralenor.domproduct.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.tag.TagData
import com.bralenor.domnetworksdk.graphql.model.CategoryQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragment
import com.bralenor.domproduct.domain.model.Category

class CategoryMapper(
    private val tagDataMapper: Mapper<TagsFragment, TagData>
) : Mapper<List<CategoryQuery.Category>, List<Category>> {

    override fun map(from: List<CategoryQuery.Category>): List<Category> {
        // Null entries are dropped, so the output may be shorter than the input.
        return from.filterNotNull().map {
            // A missing name becomes an empty title, and disclaimer messages are always left null
            // here.
            Category(
                id = it.id,
                title = it.name ?: "",
                imageUrl = it.image,
                tileType = it.tileType,
                tagData = it.tags?.tagsFragment?.let(tagDataMapper::map),
                disclaimerMessages = null
            )
        }
    }
}
