package com.bralenor.domcheckout.domain.cardvalidation

import android.util.Range

private const val MAX_CHARACTERS = 10000

/**
 * Both bounds are 16, so only a sixteen-digit number falls in this range.
 */
val regularCardRange = Range(16, 16)

const val regularCodeSize = 3
