/*
 * Builds a StepUpsellModel from a cart step upsell, resolving its type by enum name and passing
 * its steps to StepMapper; a null input still yields a model with null fields.
 */
package com.bralenor.domcommons.domain.mappers.cart

import com.bralenor.domcommons.domain.models.cart.StepUpsellModel
import com.bralenor.domcommons.domain.models.cart.StepUpsellType
import com.bralenor.domnetworksdk.graphql.model.CartByIdQuery

class StepUpsellMapper(private val stepMapper: StepMapper) {
    suspend fun map(from: CartByIdQuery.StepUpsell?): StepUpsellModel {
        return StepUpsellModel(
            stepUpsellType = from?.stepUpsellType?.name?.let { StepUpsellType.valueOf(it) },
            steps = stepMapper.map(from?.steps)
        )
    }
}
