/*
 * Maps a nullable cart step upsell to the domain model. A null input still gives a StepUpsell,
 * with a null type and whatever the step mapper returns for null.
 */
package com.bralenor.domcommons.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.StepUpsell
import com.bralenor.domcommons.domain.models.Steps
import com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment

class StepUpsellMapper(
    private val stepMapper: Mapper<List<CartFragment.Step?>?, List<Steps>?>
) : Mapper<CartFragment.StepUpsell?, StepUpsell> {

    override fun map(from: CartFragment.StepUpsell?): StepUpsell {
        return StepUpsell(
            // Network enum is converted to the domain enum by constant name
            stepUpsellType = from?.stepUpsellType?.let {
                // valueOf throws IllegalArgumentException if the domain enum has no constant with
                // that name.
                com.bralenor.domcommons.domain.models.StepUpsellType.valueOf(it.name)
            },
            steps = stepMapper.map(from?.steps)
        )
    }

}
