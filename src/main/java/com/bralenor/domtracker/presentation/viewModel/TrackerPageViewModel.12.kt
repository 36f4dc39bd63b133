package com.bralenor.domtracker.presentation.viewModel

private const val SPACE: String = ""
private const val TECH_TESTER_PROMO_CLAIM_ACTION: String = "Tech Tester Claim"
/**
 * Matches optional whitespace followed by a hash and digits, such as " #12".
 */
internal val ADDRESS_DELIMITER = Regex("""\s*#\d+""")
