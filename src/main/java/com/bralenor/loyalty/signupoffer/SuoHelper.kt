/*
 * Decides whether the signed-in customer still qualifies for the sign-up offer and, if so, returns
 * the offer's end date. It fetches promo data only when the remote flag is on and the locale is
 * not Spanish. It then picks the campaign by name and that campaign's ORDER display entry. Any
 * unauthorized customer, missing level of data or mismatched status ends in Result.OnFailure.
 */
package com.bralenor.loyalty.signupoffer

import com.bralenor.MobileAppSession
import com.bralenor.android.sdk.common.LocalizationUtil
import com.bralenor.bandjumper.model.BandJumperDto
import com.bralenor.bandjumper.model.CampaignCustomer
import com.bralenor.bandjumper.model.DisplayEntry
import com.bralenor.common.kt.model.Result
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.exception.customer.UnauthorizedCustomerException
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.factory.DataSourceFactory
import com.bralenor.factory.Factory

private const val PROGRAM_NAME = "SignUpOffer"
private const val CAMPAIGN_NAME = "SUO0423P60"
private const val DISPLAY_ENTRY_CODE = "ORDER"
private const val NOT_COMPLETED_STATUS = "NOT_COMPLETED"

/**
 * Any null link in the response chain, or no campaign with this name, yields null; if several
 * match, the first is used.
 */
private fun getCampaignCustomer(response: BandJumperDto?): CampaignCustomer? =
    response?.data?.attributes?.campaignCustomers?.find { it.campaignName == CAMPAIGN_NAME }

private fun CampaignCustomer.getDisplayEntry(): DisplayEntry? =
    this.displayAttributes?.displayEntries?.find { it.code == DISPLAY_ENTRY_CODE }

// Succeeds with the offer's end date when the sign-up offer is still open for the customer
suspend fun suoExecuteEligibility(mSession: MobileAppSession): Result<String> {
    val bjDto: BandJumperDto?
    try {
        bjDto =
            if (!Factory.remoteConfiguration
                    .isFeatureEnabled(ConfigKey.SIGN_UP_OFFER) || LocalizationUtil.isSpanishLocale()
            ) {
                // With no data, getCampaignCustomer returns null and control falls through to the
                // final OnFailure.
                null
            } else {
                // If this lookup or fetch throws UnauthorizedCustomerException, the function fails
                // quietly; other exceptions propagate to the caller.
                CustomerAgent.getAuthorizedCustomer(mSession).let { customer ->
                    DataSourceFactory.getPromoPresentationDataSource().getBandJumperData(
                        customer.oauthToken, PROGRAM_NAME, customer.customerId
                    )
                }
            }
    } catch (e: UnauthorizedCustomerException) {
        return Result.OnFailure
    }

    try {
        // Both branches return from the function itself, not just from the lambda, so only a
        // missing campaign reaches the last line.
        getCampaignCustomer(bjDto)?.let {
            // For example, status NOT_COMPLETED with a blank endAt still fails, and so does a
            // COMPLETED status with an end date.
            return if (it.getDisplayEntry()?.status == NOT_COMPLETED_STATUS && !it.endAt.isNullOrBlank()) {
                // The blank check above has already ruled out null here.
                Result.OnSuccess(it.endAt!!)
            } else {
                Result.OnFailure
            }
        }
    } catch (e: UnauthorizedCustomerException) {
        return Result.OnFailure
    }
    return Result.OnFailure
}
