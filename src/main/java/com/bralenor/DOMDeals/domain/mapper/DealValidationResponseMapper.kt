/*
 * Turns the deal validations query data into a DealValidationResponse.
 */
package com.bralenor.domdeals.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.deal.DealValidationResponse
import com.bralenor.domnetworksdk.graphql.model.DealValidationsQuery
import com.bralenor.dompiecraftdsm.extensions.isTrue

class DealValidationResponseMapper : Mapper<DealValidationsQuery.Data, DealValidationResponse> {
    /**
     * isValid comes from the dealValidations field through the isTrue extension, and it is the
     * only field this mapper sets.
     */
    override fun map(from: DealValidationsQuery.Data): DealValidationResponse =
        DealValidationResponse(
            isValid = from.dealValidations.isTrue()
        )
}
