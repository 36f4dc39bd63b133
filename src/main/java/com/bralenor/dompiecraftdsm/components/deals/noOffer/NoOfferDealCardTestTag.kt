/*
 * Holds the test tag strings that UI tests use to find the no-offer deal card and its title,
 * message and call-to-action.
 */
package com.bralenor.dompiecraftdsm.components.deals.noOffer

internal const val NO_OFFER_DEAL_CARD_TEST_TAG = "noOfferDealCardTag"

internal const val NO_OFFER_DEAL_TITLE_TEST_TAG = "noOfferDealTitleTag"

internal const val NO_OFFER_DEAL_MESSAGE_TEST_TAG = "noOfferDealMessageTag"

internal const val NO_OFFER_DEAL_CTA_TEST_TAG = "noOfferDealCardCTATag"
