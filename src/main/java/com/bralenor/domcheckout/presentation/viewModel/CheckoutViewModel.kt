package com.bralenor.domcheckout.presentation.viewModel

/**
 * Cap on how many saved cards are kept.
 */
private const val SAVED_CARD_LIMIT = 10
private const val PAZE_VERIFIED = "PAZE Verified"
private const val PAZE_UNVERIFIED = "PAZE Unverified"
private const val GOOGLE_PAY_PROCEEDED = "Google Pay Proceeded"
private const val GOOGLE_PAY_NOT_PROCEEDED = "Google Pay Not Proceeded"
