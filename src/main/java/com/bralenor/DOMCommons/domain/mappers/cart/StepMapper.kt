/*
 * Converts cart step data into Steps models, mapping each step's upsell products through
 * UpsellProductMapper and choosing a CMS title key from the step type.
 */
package com.bralenor.domcommons.domain.mappers.cart

import com.bralenor.domcommons.domain.models.cart.Steps
import com.bralenor.domnetworksdk.graphql.model.CartByIdQuery
import com.bralenor.domnetworksdk.graphql.model.type.StepType
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys

class StepMapper(
    private val upsellProductMapper: UpsellProductMapper
) {

    /**
     * A null list gives null, not an empty list, and a null entry still yields a Steps whose type
     * and products are null and whose title is ADD_SOME_FLAVOR.
     */
    suspend fun map(from: List<CartByIdQuery.Step>?): List<Steps>? {
        return from?.map {
            // valueOf throws IllegalArgumentException when the name matches no StepType constant.
            Steps(
                stepType = it?.stepType?.name?.let { stepType -> StepType.valueOf(stepType) },
                upsellProducts = upsellProductMapper.map(it?.upsellProducts)?.filterNotNull(),
                stepTitle = getStepTitle(it?.stepType)
            )
        }
    }

    private fun getStepTitle(stepType: StepType?): DOMCMSEnumKeys {
        return when (stepType) {
            StepType.DRINKS -> {
                DOMCMSEnumKeys.CHOOSE_YOUR_DRINKS
            }

            StepType.SIDE -> {
                DOMCMSEnumKeys.CHOOSE_YOUR_SIDES
            }

            StepType.DESSERT -> {
                DOMCMSEnumKeys.CHOOSE_YOUR_DESSERTS
            }

            else -> {
                DOMCMSEnumKeys.ADD_SOME_FLAVOR
            }
        }
    }
}
