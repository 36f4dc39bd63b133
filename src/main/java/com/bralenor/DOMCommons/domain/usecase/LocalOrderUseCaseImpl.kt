package com.bralenor.domcommons.domain.usecase

import java.util.concurrent.TimeUnit

/**
 * Two hours, in milliseconds: 2 × 3,600,000 = 7,200,000.
 */
val EXPIRATION_TIME = TimeUnit.HOURS.toMillis(2)
