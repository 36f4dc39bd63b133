package com.bralenor.domproduct.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.ProductsQuery
import com.bralenor.domproduct.domain.model.OptIn

/**
 * Maps a products query opt-in into the domain OptIn, converting type, heading and both answer
 * labels with toString(); a null source gives null.
 */
class OptInMapper : Mapper<ProductsQuery.OptIn?, OptIn?> {
    override fun map(from: ProductsQuery.OptIn?): OptIn? {
        return from?.let {
            OptIn(
                type = it.type.toString(),
                heading = it.heading.toString(),
                yes = it.yes.toString(),
                no = it.no.toString()
            )
        }
    }
}
