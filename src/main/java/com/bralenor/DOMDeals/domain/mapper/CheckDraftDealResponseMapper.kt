/*
 * Converts the check-draft-deal mutation result into a CheckDraftDealResponse, copying the deal
 * code and the two flags.
 */
package com.bralenor.domdeals.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.deal.CheckDraftDealResponse
import com.bralenor.domcommons.data.deal.ValidationMessageResponse
import com.bralenor.domnetworksdk.graphql.model.CheckDraftDealMutation

class CheckDraftDealResponseMapper : Mapper<CheckDraftDealMutation.CheckDraftDeal?, CheckDraftDealResponse?> {
    /**
     * A null input yields null. Otherwise message is always built, so a missing source message
     * produces a ValidationMessageResponse whose title, text and primary are all null.
     */
    override fun map(from: CheckDraftDealMutation.CheckDraftDeal?): CheckDraftDealResponse? =
        from?.let { checkDraftDeal ->
            CheckDraftDealResponse(
                dealCode = checkDraftDeal.dealCode,
                hasDraftDeal = checkDraftDeal.hasDraftDeal,
                isDealAddedToCart = checkDraftDeal.isDealAddedToCart,
                message = ValidationMessageResponse(
                    title = checkDraftDeal.message?.title,
                    text = checkDraftDeal.message?.text,
                    primary = checkDraftDeal.message?.primary
                )
            )
        }
}
