/*
 * Converts the product builder query's optional add-more-toppings block into the domain model by
 * copying its title and description.
 */
package com.bralenor.domproduct.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery
import com.bralenor.domproduct.domain.model.AddMoreToppings

class AddMoreToppingsMapper : Mapper<ProductBuilderQuery.AddMoreToppings?, AddMoreToppings?> {

    /**
     * A null source gives null, not an empty model.
     */
    override fun map(from: ProductBuilderQuery.AddMoreToppings?): AddMoreToppings? =
        from?.let { addMoreToppings ->
            AddMoreToppings(
                title = addMoreToppings.title,
                description = addMoreToppings.description
            )
        }
}
