/*
 * Turns the product builder's list of base choices into domain BaseInfo entries, and hands each
 * base's tag fragment to the injected tag mapper.
 */
package com.bralenor.domproduct.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.tag.TagData
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragment
import com.bralenor.domproduct.domain.model.BaseInfo

class BasesMapper(
    private val tagDataMapper: Mapper<TagsFragment, TagData>
) {
    /**
     * Null entries are not filtered out: each one becomes a BaseInfo with all fields null, so
     * [base, null] gives two results in the same positions. A null list gives null.
     */
    fun map(
        from: List<ProductBuilderQuery.Base1>?
    ): List<BaseInfo>? =
        from
            ?.map { base ->
                BaseInfo(
                    value = base?.value,
                    label = base?.label,
                    upChargePriceLabel = base?.upChargeDisclaimerLabel,
                    image = base?.image,
                    description = base?.description,
                    disabled = base?.disabled,
                    disabledReason = base?.disabledReason,
                    tagData = base?.tags?.tagsFragment?.let(tagDataMapper::map)
                )
            }
}
