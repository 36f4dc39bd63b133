package com.bralenor.domcommons.presentation.tracker.viewModel

/**
 * Interval in milliseconds, so 2000L is two seconds between polls.
 */
const val DEFAULT_POLLING_INTERVAL = 2000L // 2 seconds
