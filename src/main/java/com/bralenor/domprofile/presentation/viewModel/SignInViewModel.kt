package com.bralenor.domprofile.presentation.viewModel

import java.util.concurrent.TimeUnit

/**
 * One second in milliseconds: 1000.
 */
internal val DELAY = TimeUnit.SECONDS.toMillis(1)
const val RESEND_CODE_COOL_DOWN_TIME_IN_SECONDS = 30
