package com.bralenor.domdeals.presentation.viewModel

/**
 * Delay in milliseconds.
 */
private const val DELAY = 10L
