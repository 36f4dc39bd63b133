/*
 * Copies the query's size list into Size models, keeping the code, label and description of each
 * size.
 */
package com.bralenor.domproduct.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery
import com.bralenor.domproduct.domain.model.Size

class SizeMapper :
    Mapper<List<ProductBuilderQuery.Size>?, List<Size>?> {
    override fun map(
        from: List<ProductBuilderQuery.Size>?
    ): List<Size>? = from?.map { size ->
        Size(
            code = size?.code,
            label = size?.label,
            description = size?.description,
            disabled = size?.disabled ?: false
        )
    }
}
