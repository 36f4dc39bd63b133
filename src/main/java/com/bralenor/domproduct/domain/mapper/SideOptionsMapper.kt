/*
 * Converts the query's side options into Options, each with its list of values. Each value's tag
 * fragment goes to the injected tag mapper, and its disclaimer icons are reduced to their ids.
 */
package com.bralenor.domproduct.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.DisclaimerIcon
import com.bralenor.domcommons.domain.models.tag.TagData
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragment
import com.bralenor.domproduct.domain.model.Options
import com.bralenor.domproduct.domain.model.Value

class SideOptionsMapper(
   private val tagDataMapper:Mapper<TagsFragment?,TagData>
) : Mapper<List<ProductBuilderQuery.SideOption>?, List<Options>?> {
    override fun map(
        from: List<ProductBuilderQuery.SideOption>?
    ): List<Options>? = from?.map { sideOption ->
        Options(
            id = sideOption?.id,
            label = sideOption?.label,
            scroll = sideOption?.scroll,
            values = sideOption?.values?.map { value ->
                Value(
                    label = value?.label,
                    description = value?.description,
                    image = value?.image,
                    value = value?.value,
                    disclaimerIcons = value?.disclaimerIcons?.map { disclaimerIcon ->
                        DisclaimerIcon(id = disclaimerIcon?.id)
                    },
                    tags = tagDataMapper.map(value?.tags?.tagsFragment)
                )
            },
            description = sideOption?.chargesDescription
        )
    }
}
