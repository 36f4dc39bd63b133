/*
 * Copies each side option's name and quantity from the query result into a SideOption; a null list
 * stays null, and null entries become SideOptions with null fields.
 */
package com.bralenor.domproduct.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery
import com.bralenor.domproduct.domain.model.SideOption

class SideOptionMapper :
Mapper<List<ProductBuilderQuery.SideOption1>?, List<SideOption>?> {
    override fun map(
        from: List<ProductBuilderQuery.SideOption1>?
    ): List<SideOption>? = from?.map { sideOption ->
        SideOption(
            name = sideOption?.name,
            quantity = sideOption?.quantity
        )
    }
}
