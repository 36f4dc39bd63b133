/*
 * Converts cart upsell steps into domain steps, pairing each step's type with a string resource
 * title and mapping its upsell products through the injected mapper.
 */
package com.bralenor.domcommons.domain.mappers

import com.bralenor.DOMCommons.R
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.Steps
import com.bralenor.domcommons.domain.models.UpsellProduct
import com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment
import com.bralenor.domnetworksdk.graphql.model.type.StepType

class StepMapper(
    private val upsellProductMapper: Mapper<List<CartFragment.UpsellProduct?>?, List<UpsellProduct>>
) : Mapper<List<CartFragment.Step?>?, List<Steps>?> {

    // A null input list yields null rather than an empty list
    override fun map(from: List<CartFragment.Step?>?): List<Steps>? {
        // Null entries are not filtered out: each still yields a Steps with a null type, the
        // unknown title and whatever the upsell mapper returns for a null list.
        return from?.map {
            Steps(
                stepType = it?.stepType?.let { stepType -> StepType.valueOf(stepType.name) },
                stepTitle = getStepTitle(it?.stepType),
                upsellProducts = upsellProductMapper.map(it?.upsellProducts)
            )
        }
    }

    /**
     * Any type outside these four, including null, gets the unknown title.
     */
    private fun getStepTitle(stepType: StepType?) = when (stepType) {
        StepType.DRINKS -> R.string.dom_stepTile_drinks
        StepType.DESSERT -> R.string.dom_stepTile_desserts
        StepType.FLAVOR -> R.string.dom_stepTile_flavor
        StepType.SIDE -> R.string.dom_stepTile_sides
        else -> R.string.dom_stepTile_unknown
    }
}
