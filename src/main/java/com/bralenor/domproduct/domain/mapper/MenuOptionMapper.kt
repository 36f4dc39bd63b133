/*
 * Converts switcher menu option values into domain MenuOption items. Tags are mapped by the
 * injected tag mapper, and the display type decides whether descriptions are kept.
 */
package com.bralenor.domproduct.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.tag.TagData
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragment
import com.bralenor.domproduct.domain.model.MenuOption
import com.bralenor.domproduct.domain.model.MenuOptionsType

class MenuOptionMapper(
    private val tagDataMapper: Mapper<TagsFragment, TagData>
) {

    /**
     * A null list gives null, and null values are dropped. The type comes from MenuOptionsMapper.
     */
    fun map(
        from: List<ProductBuilderQuery.Value5>?,
        type: MenuOptionsType
    ): List<MenuOption>? =
        from
            ?.filterNotNull()
            ?.map { menuVMapper ->
                val bannerDescription = if (type == MenuOptionsType.SINGLE_BANNER)
                    // Descriptions are kept only for single banner switchers; for multiple
                    // products the description is always null.
                    menuVMapper.description
                else null
                MenuOption(
                    label = menuVMapper.label,
                    description = bannerDescription,
                    image = menuVMapper.image,
                    componentImagesConfig = menuVMapper.componentImagesConfig?.mapNotNull<_, ComponentImagesConfigFragment> {
                        // Only the first non-null image config fragment is kept, and an empty or
                        // all-null list gives null.
                        it?.componentImagesConfigFragment
                    }?.firstOrNull(),
                    value = menuVMapper.value,
                    tags = menuVMapper.tags?.tagsFragment?.let(tagDataMapper::map)
                )
            }
}
